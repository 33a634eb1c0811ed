/*
 * Retries loading when the empty view's action fires. Only while favourites is empty does it show
 * loading and start a refreshing load; otherwise the action is ignored.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.ActionListener;

final class FavouriteEmptyListener implements ActionListener {
    final CMSessionFavouriteActivity activity;

    FavouriteEmptyListener(CMSessionFavouriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (this.activity.favourites.size() == 0) {
            this.activity.noDataView.showLoading();
            this.activity.loadData(true);
        }
    }
}
