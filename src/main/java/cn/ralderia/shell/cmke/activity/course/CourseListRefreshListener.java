package cn.ralderia.shell.cmke.activity.course;

final class CourseListRefreshListener implements com.lee.pullrefresh.ui.j {
    final CMCourseListActivity activity;

    CourseListRefreshListener(CMCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // 下拉刷新
        this.activity.listView.i();
        // The flag marks a refresh; the load-more path in b() passes false instead.
        CMCourseListActivity.requestCourseList(this.activity, true);
    }

    @Override
    public final void b() {
        // 上拉加载
        this.activity.listView.j();
        CMCourseListActivity.requestCourseList(this.activity, false);
    }
}
