package cn.ralderia.shell.cmke.activity;

import com.lee.pullrefresh.ui.j;

final class PlazaRefreshListener implements j {
    final CMPlazaActivity activity;

    PlazaRefreshListener(CMPlazaActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull down reloads the whole home data set.
     */
    @Override
    public final void a() {
        this.activity.refreshListView.i();
        this.activity.loadHomeData();
    }

    @Override
    public final void b() {
    }
}
