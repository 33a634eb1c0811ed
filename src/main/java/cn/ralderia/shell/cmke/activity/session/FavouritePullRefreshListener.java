package cn.ralderia.shell.cmke.activity.session;

/**
 * Pull listener for the favourites list: onPullDownToRefresh() asks for a refreshing load, onPullUpToRefresh() for a non-refreshing
 * one.
 */
final class FavouritePullRefreshListener implements com.lee.pullrefresh.ui.OnRefreshListener {
    final CMSessionFavouriteActivity activity;

    FavouritePullRefreshListener(CMSessionFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.activity.pullListView.beginHeaderAction();
        this.activity.loadData(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.pullListView.beginFooterAction();
        this.activity.loadData(false);
    }
}
