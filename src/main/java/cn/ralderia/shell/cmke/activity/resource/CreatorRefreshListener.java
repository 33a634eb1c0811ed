/*
 * Starts a creator list request when the user pulls the list. A pull down begins a header action
 * and requests with true. A pull up begins a footer action and requests with false.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Refresh listener for CMResourceCooperateMemberFragment4Creator.
 */
final class CreatorRefreshListener implements OnRefreshListener {

    final CMResourceCooperateMemberFragment4Creator fragment;

    CreatorRefreshListener(CMResourceCooperateMemberFragment4Creator fragment) {
        this.fragment = fragment;
    }

    // pull down
    @Override
    public final void onPullDownToRefresh() {
        fragment.listView.beginHeaderAction();
        // requestList is static and takes the fragment explicitly.
        CMResourceCooperateMemberFragment4Creator.requestList(fragment, true);
    }

    // pull up
    @Override
    public final void onPullUpToRefresh() {
        fragment.listView.beginFooterAction();
        CMResourceCooperateMemberFragment4Creator.requestList(fragment, false);
    }
}
