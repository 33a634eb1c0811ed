package cn.ralderia.shell.cmke.activity.tie;

/**
 * Bridges the pull-to-refresh list to requestList: a() passes true, b() passes false.
 */
final class RefreshListener implements com.lee.pullrefresh.ui.j {

    final CMTieListFragment fragment;

    RefreshListener(CMTieListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.pullRefreshListView.i();
        fragment.requestList(true);
    }

    @Override
    public final void b() {
        fragment.pullRefreshListView.j();
        fragment.requestList(false);
    }
}
