package cn.ralderia.shell.cmke.activity.dynamic;

import com.lee.pullrefresh.ui.j;

/**
 * Pull actions: a() reloads with loadPage(true), b() with loadPage(false).
 */
final class DynamicRefreshListener implements j {
    final CMDynamicActivityOrigin activity;

    DynamicRefreshListener(CMDynamicActivityOrigin activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.listView.i();
        CMDynamicActivityOrigin.loadArticles(activity, true);
    }

    @Override
    public void b() {
        activity.listView.j();
        CMDynamicActivityOrigin.loadArticles(activity, false);
    }
}
