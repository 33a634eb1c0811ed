package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * a() passes true and b() passes false to loadSchools, each after a different listView call.
 */
final class SchoolListPullListener implements j {
    final CMResourceSchoolListActivity activity;

    SchoolListPullListener(CMResourceSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.listView.i();
        this.activity.loadSchools(true);
    }

    @Override
    public void b() {
        this.activity.listView.j();
        this.activity.loadSchools(false);
    }
}
