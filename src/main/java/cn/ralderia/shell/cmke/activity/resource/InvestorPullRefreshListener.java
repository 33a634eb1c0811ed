/*
 * Links pull-to-refresh gestures to the investor fragment: each gesture starts the list's header
 * or footer action and then asks the fragment to request its list.
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * Refresh listener for CMResourceCooperateMemberFragment4Investor.
 */
final class InvestorPullRefreshListener implements OnRefreshListener {

    final CMResourceCooperateMemberFragment4Investor fragment;

    InvestorPullRefreshListener(CMResourceCooperateMemberFragment4Investor fragment) {
        this.fragment = fragment;
    }

    // pull down
    @Override
    public final void onPullDownToRefresh() {
        fragment.listView.beginHeaderAction();
        CMResourceCooperateMemberFragment4Investor.requestList(fragment, true);
    }

    // pull up
    @Override
    public final void onPullUpToRefresh() {
        fragment.listView.beginFooterAction();
        // False marks a pull-up request, matching the footer action started just before; a pull
        // down passes true instead.
        CMResourceCooperateMemberFragment4Investor.requestList(fragment, false);
    }
}
