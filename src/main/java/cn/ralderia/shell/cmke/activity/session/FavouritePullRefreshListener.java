package cn.ralderia.shell.cmke.activity.session;

/**
 * Pull listener for the favourites list: a() asks for a refreshing load, b() for a non-refreshing
 * one.
 */
final class FavouritePullRefreshListener implements com.lee.pullrefresh.ui.j {
    final CMSessionFavouriteActivity activity;

    FavouritePullRefreshListener(CMSessionFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.pullListView.i();
        this.activity.loadData(true);
    }

    @Override
    public final void b() {
        this.activity.pullListView.j();
        this.activity.loadData(false);
    }
}
