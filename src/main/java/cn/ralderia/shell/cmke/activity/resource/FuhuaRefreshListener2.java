package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * Refresh listener for CMResourceCooperateMemberFragment4Fuhua.
 */
final class FuhuaRefreshListener2 implements j {

    final CMResourceCooperateMemberFragment4Fuhua fragment;

    FuhuaRefreshListener2(CMResourceCooperateMemberFragment4Fuhua fragment) {
        this.fragment = fragment;
    }

    // pull down
    @Override
    public final void a() {
        fragment.listView.i();
        CMResourceCooperateMemberFragment4Fuhua.requestList(fragment, true);
    }

    // pull up
    @Override
    public final void b() {
        fragment.listView.j();
        CMResourceCooperateMemberFragment4Fuhua.requestList(fragment, false);
    }
}
