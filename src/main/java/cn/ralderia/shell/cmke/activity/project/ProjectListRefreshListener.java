/*
 * Forwards pull gestures on the project list: each starts the list view's header or footer action,
 * then calls registerLogoutReceiver.
 */
package cn.ralderia.shell.cmke.activity.project;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class ProjectListRefreshListener implements OnRefreshListener {
    final CMProjectListActivity activity;

    ProjectListRefreshListener(CMProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.activity.projectListView.beginHeaderAction();
        // Pull down passes true, pull up passes false.
        this.activity.registerLogoutReceiver(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.projectListView.beginFooterAction();
        this.activity.registerLogoutReceiver(false);
    }
}
