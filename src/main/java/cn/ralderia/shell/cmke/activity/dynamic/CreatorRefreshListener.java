package cn.ralderia.shell.cmke.activity.dynamic;

import com.lee.pullrefresh.ui.j;

/**
 * Pull actions for the creator list: a() calls loadPage(true), b() calls loadPage(false).
 */
final class CreatorRefreshListener implements j {
    final CMDynamicCreatorListFragment fragment;

    CreatorRefreshListener(CMDynamicCreatorListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        fragment.listView.i();
        fragment.loadPage(true);
    }

    @Override
    public void b() {
        fragment.listView.j();
        fragment.loadPage(false);
    }
}
