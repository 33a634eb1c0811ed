/*
 * Connects pull-to-refresh gestures to CMSessionBrowseListActivity. Each gesture begins the
 * matching header or footer action before calling loadList, where true restarts the list and false
 * appends to it.
 */
package cn.ralderia.shell.cmke.activity.session;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class BrowseRefreshListener implements OnRefreshListener {
    final CMSessionBrowseListActivity activity;

    BrowseRefreshListener(CMSessionBrowseListActivity activity) {
        this.activity = activity;
    }

    // Reloads the list from the start
    @Override
    public final void onPullDownToRefresh(){
        this.activity.refreshListView.beginHeaderAction();
        this.activity.loadList(true);
    }

    // Loads the next page
    @Override
    public final void onPullUpToRefresh(){
        this.activity.refreshListView.beginFooterAction();
        this.activity.loadList(false);
    }
}
