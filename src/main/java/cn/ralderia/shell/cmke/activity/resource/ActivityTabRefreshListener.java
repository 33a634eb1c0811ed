package cn.ralderia.shell.cmke.activity.resource;

/**
 * a() reloads from page one, and b() requests the next page.
 */
final class ActivityTabRefreshListener implements com.lee.pullrefresh.ui.j {

    final CMActivityTabListFragment activity;

    ActivityTabRefreshListener(CMActivityTabListFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.listView.i();
        this.activity.loadList(true);
    }

    @Override
    public final void b() {
        this.activity.listView.j();
        this.activity.loadList(false);
    }
}
