package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * Refresh listener for CMResourceCooperateMemberFragment4Creator.
 */
final class CreatorRefreshListener implements j {

    final CMResourceCooperateMemberFragment4Creator fragment;

    CreatorRefreshListener(CMResourceCooperateMemberFragment4Creator fragment) {
        this.fragment = fragment;
    }

    // pull down
    @Override
    public final void a() {
        fragment.listView.i();
        CMResourceCooperateMemberFragment4Creator.requestList(fragment, true);
    }

    // pull up
    @Override
    public final void b() {
        fragment.listView.j();
        CMResourceCooperateMemberFragment4Creator.requestList(fragment, false);
    }
}
