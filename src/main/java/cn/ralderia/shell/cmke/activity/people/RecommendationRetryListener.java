/*
 * Retries loading the recommendation detail when the no-data view's action fires, but only if no
 * article has been loaded yet.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.view.ActionListener;

final class RecommendationRetryListener implements ActionListener {
    final CMPeopleRecommendationActivity activity;

    RecommendationRetryListener(CMPeopleRecommendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (this.activity.article == null) {
            this.activity.noDataView.showLoading();
            this.activity.loadDetail();
        }
    }
}
