/*
 * Connects the pull-refresh list's gestures to CMStudyFragment's list loader.
 */
package cn.ralderia.shell.cmke.activity.news;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Each callback ends in loadList: onPullDownToRefresh() passes true and onPullUpToRefresh() passes false.
 */
final class StudyRefreshListener implements OnRefreshListener {
    final CMStudyFragment fragment;

    StudyRefreshListener(CMStudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh() {
        // The header action begins before loading because the list callbacks end it later with
        // restoreAfterAction.
        fragment.listView.beginHeaderAction();
        fragment.loadList(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        // The footer action is likewise opened first, so restoreAfterAction has a footer state to
        // close when the next page arrives or fails.
        fragment.listView.beginFooterAction();
        fragment.loadList(false);
    }
}
