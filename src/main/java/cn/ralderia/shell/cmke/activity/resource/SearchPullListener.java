package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

/**
 * onPullDownToRefresh() passes true and onPullUpToRefresh() passes false to loadResults, each after a different listView call.
 */
final class SearchPullListener implements OnRefreshListener {
    final CMResourceSearchActivity activity;

    SearchPullListener(CMResourceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh() {
        this.activity.listView.beginHeaderAction();
        this.activity.loadResults(true);
    }

    @Override
    public void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadResults(false);
    }
}
