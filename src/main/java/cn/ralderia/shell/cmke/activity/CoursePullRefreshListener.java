/*
 * Maps pull gestures on the course list to loads. Pulling down starts the header action and calls
 * loadCourses(true); pulling up starts the footer action and calls loadCourses(false). The
 * matching restoreAfterAction happens in the result and HTTP failure callbacks.
 */
package cn.ralderia.shell.cmke.activity;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class CoursePullRefreshListener implements OnRefreshListener {
    final CMMainCourseActivity activity;

    CoursePullRefreshListener(CMMainCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.activity.listView.beginHeaderAction();
        this.activity.loadCourses(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadCourses(false);
    }
}
