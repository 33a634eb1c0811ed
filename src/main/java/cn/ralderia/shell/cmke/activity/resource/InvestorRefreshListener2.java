package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * Refresh listener for CMResourceCooperateMemberFragment4Investor.
 */
final class InvestorRefreshListener2 implements j {

    final CMResourceCooperateMemberFragment4Investor fragment;

    InvestorRefreshListener2(CMResourceCooperateMemberFragment4Investor fragment) {
        this.fragment = fragment;
    }

    // pull down
    @Override
    public final void a() {
        fragment.listView.i();
        CMResourceCooperateMemberFragment4Investor.requestList(fragment, true);
    }

    // pull up
    @Override
    public final void b() {
        fragment.listView.j();
        CMResourceCooperateMemberFragment4Investor.requestList(fragment, false);
    }
}
