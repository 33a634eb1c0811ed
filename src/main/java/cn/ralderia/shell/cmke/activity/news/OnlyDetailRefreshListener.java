/*
 * Retry action for the single-detail screen. When no article is cached yet it shows the loading
 * state and calls loadArticle; otherwise the action does nothing.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.view.ActionListener;

final class OnlyDetailRefreshListener implements ActionListener {
    final CMStudyOnlyDetailActivity activity;

    OnlyDetailRefreshListener(CMStudyOnlyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (null == activity.cachedArticle) {
            activity.noDataView.showLoading();
            activity.loadArticle();
        }

    }
}
