/*
 * Pulling down on the plaza list starts the header action and reloads home data; pulling up runs
 * no code.
 */
package cn.ralderia.shell.cmke.activity;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class PlazaRefreshListener implements OnRefreshListener {
    final CMPlazaActivity activity;

    PlazaRefreshListener(CMPlazaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.activity.refreshListView.beginHeaderAction();
        this.activity.loadHomeData();
    }

    @Override
    public final void onPullUpToRefresh() {
    }
}
