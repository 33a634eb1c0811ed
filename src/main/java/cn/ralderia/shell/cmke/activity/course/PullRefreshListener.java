package cn.ralderia.shell.cmke.activity.course;

final class PullRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
    final CMCourseDetailActivity activity;

    PullRefreshListener(CMCourseDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Both methods call a list view method and then reload. The second loadContentList flag is
     * true for onPullDownToRefresh() and false for onPullUpToRefresh().
     */
    @Override
    public final void onPullDownToRefresh() {
        this.activity.teachListView.beginHeaderAction();
        this.activity.loadContentList(false, true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.teachListView.beginFooterAction();
        this.activity.loadContentList(false, false);
    }
}
