/*
 * Drives loading of the creator list fragment from the pull gestures on its list view.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Pull actions for the creator list: onPullDownToRefresh() calls loadPage(true), onPullUpToRefresh() calls loadPage(false).
 */
final class CreatorRefreshListener implements OnRefreshListener {
    final CMDynamicCreatorListFragment fragment;

    CreatorRefreshListener(CMDynamicCreatorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh() {
        // The header action is begun before loadPage is called; the pull-up path mirrors this
        // order with beginFooterAction.
        fragment.listView.beginHeaderAction();
        fragment.loadPage(true);
    }

    @Override
    public void onPullUpToRefresh() {
        fragment.listView.beginFooterAction();
        fragment.loadPage(false);
    }
}
