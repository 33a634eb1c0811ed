/*
 * Retry action for the detail screen. It shows loading and calls loadArticle(true) only while no
 * article data has arrived.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * 详情点击重试
 *
 */
final class StudyDetailRetryListener implements ActionListener {

    final CMStudyDetailActivity activity;

    StudyDetailRetryListener(final CMStudyDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        //尚未加载到详情时重新加载
        if (this.activity.articleData == null) {
            this.activity.noDataView.showLoading();
            this.activity.loadArticle(true);
        }
    }

}
