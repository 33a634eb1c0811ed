/*
 * Links the pull-to-refresh gestures to the fragment: each gesture starts the list's header or
 * footer action, then asks the fragment to request its list.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Refresh listener for CMResourceCooperateMemberFragment4Fuhua.
 */
final class FuhuaPullRefreshListener implements OnRefreshListener {

    final CMResourceCooperateMemberFragment4Fuhua fragment;

    FuhuaPullRefreshListener(CMResourceCooperateMemberFragment4Fuhua fragment) {
        this.fragment = fragment;
    }

    // pull down
    @Override
    public final void onPullDownToRefresh() {
        fragment.listView.beginHeaderAction();
        // True marks a pull-down request; the pull-up handler below passes false after starting
        // the footer action.
        CMResourceCooperateMemberFragment4Fuhua.requestList(fragment, true);
    }

    // pull up
    @Override
    public final void onPullUpToRefresh() {
        fragment.listView.beginFooterAction();
        CMResourceCooperateMemberFragment4Fuhua.requestList(fragment, false);
    }
}
