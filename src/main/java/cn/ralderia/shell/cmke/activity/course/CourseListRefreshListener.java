package cn.ralderia.shell.cmke.activity.course;

final class CourseListRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
    final CMCourseListActivity activity;

    CourseListRefreshListener(CMCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        // 下拉刷新
        this.activity.listView.beginHeaderAction();
        // The flag marks a refresh; the load-more path in onPullUpToRefresh() passes false instead.
        CMCourseListActivity.requestCourseList(this.activity, true);
    }

    @Override
    public final void onPullUpToRefresh() {
        // 上拉加载
        this.activity.listView.beginFooterAction();
        CMCourseListActivity.requestCourseList(this.activity, false);
    }
}
