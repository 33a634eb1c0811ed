/*
 * Retries loading the detail page when the action fires, but only while no article has been loaded
 * yet.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ActivityDetailRetryListener implements ActionListener {
    // 所属的Activity窗口
    final CMActivityDetailActivity activity;

    ActivityDetailRetryListener(CMActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Once an article is shown, the action does nothing, so a retry never starts a second load
        // over content already on screen.
        if (activity.currentArticle == null) {
            activity.noDataView.showLoading();
            activity.loadDetail(true);
        }
    }
}
