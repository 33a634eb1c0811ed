package cn.ralderia.shell.cmke.activity.project;

import com.lee.pullrefresh.ui.j;

final class ProjectListRefreshListener implements j {
    final CMProjectListActivity activity;

    ProjectListRefreshListener(CMProjectListActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls registerLogoutReceiver with true here and with false in b.
     */
    @Override
    public final void a() {
        this.activity.projectListView.i();
        this.activity.registerLogoutReceiver(true);
    }

    @Override
    public final void b() {
        this.activity.projectListView.j();
        this.activity.registerLogoutReceiver(false);
    }
}
