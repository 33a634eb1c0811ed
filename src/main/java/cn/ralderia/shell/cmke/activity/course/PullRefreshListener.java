package cn.ralderia.shell.cmke.activity.course;

final class PullRefreshListener implements com.lee.pullrefresh.ui.j {
    final CMCourseDetailActivity activity;

    PullRefreshListener(CMCourseDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Both methods call a list view method and then reload. The second loadContentList flag is
     * true for a() and false for b().
     */
    @Override
    public final void a() {
        this.activity.teachListView.i();
        this.activity.loadContentList(false, true);
    }

    @Override
    public final void b() {
        this.activity.teachListView.j();
        this.activity.loadContentList(false, false);
    }
}
