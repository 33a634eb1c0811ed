package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * onPullDownToRefresh() passes true and onPullUpToRefresh() passes false to loadSchools, each after a different listView call.
 */
final class SchoolListPullListener implements OnRefreshListener {
    final CMResourceSchoolListActivity activity;

    SchoolListPullListener(CMResourceSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh() {
        this.activity.listView.beginHeaderAction();
        this.activity.loadSchools(true);
    }

    @Override
    public void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadSchools(false);
    }
}
