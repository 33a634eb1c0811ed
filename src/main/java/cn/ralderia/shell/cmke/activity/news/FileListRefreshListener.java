package cn.ralderia.shell.cmke.activity.news;

/**
 * Pull-to-refresh callbacks for the file list. Pull-down reloads from the first page, and pull-up
 * loads the next page.
 */
final class FileListRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
    final CMFileListActivity activity;

    FileListRefreshListener(CMFileListActivity activity) {
        this.activity = activity;
    }

    // Pull down: reload from the first page
    @Override
    public final void onPullDownToRefresh() {
        this.activity.listView.beginHeaderAction();
        this.activity.loadArticles(true);
    }

    // Pull up: load the next page
    @Override
    public final void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadArticles(false);
    }
}
