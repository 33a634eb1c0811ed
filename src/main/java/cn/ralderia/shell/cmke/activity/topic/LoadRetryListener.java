/*
 * Retry action for the no-data view: only while no article is loaded does it show the loading
 * state and call loadTopic again.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.view.ActionListener;

final class LoadRetryListener implements ActionListener {
    final CMTopicHeatActivity activity;

    LoadRetryListener(CMTopicHeatActivity heatActivity) {
        activity = heatActivity;
    }

    @Override
    public final void onAction() {
        if (activity.article == null) {
            activity.noDataView.showLoading();
            activity.loadTopic();
        }
    }
}
