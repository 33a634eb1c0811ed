/*
 * Scroll listener for the favourites list. Both of its callbacks are empty, so scrolling and
 * scroll-state changes trigger nothing.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.widget.AbsListView;

final class FavouriteScrollListener implements AbsListView.OnScrollListener {
    final CMSessionFavouriteActivity activity;

    FavouriteScrollListener(CMSessionFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
    }
}
