package cn.ralderia.shell.cmke.activity.resource;

/**
 * onPullDownToRefresh() reloads from page one, and onPullUpToRefresh() requests the next page.
 */
final class ActivityTabRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {

    final CMActivityTabListFragment activity;

    ActivityTabRefreshListener(CMActivityTabListFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.activity.listView.beginHeaderAction();
        this.activity.loadList(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadList(false);
    }
}
