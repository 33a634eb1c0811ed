/*
 * Connects the fragment's pull-refresh list to its loader, starting the list's header or footer
 * action before each request.
 */
package cn.ralderia.shell.cmke.activity.tie;

/**
 * Bridges the pull-to-refresh list to requestList: onPullDownToRefresh() passes true, onPullUpToRefresh() passes false.
 */
final class RefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {

    /**
     * The fragment whose pullRefreshListView and requestList this listener drives; both are
     * reached directly as package-private members.
     */
    final CMTieListFragment fragment;

    RefreshListener(CMTieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh() {
        fragment.pullRefreshListView.beginHeaderAction();
        fragment.requestList(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        fragment.pullRefreshListView.beginFooterAction();
        fragment.requestList(false);
    }
}
