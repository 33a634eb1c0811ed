/*
 * Maps pull gestures on the more list to loads. Pulling down starts the header action and calls
 * loadMore(true); pulling up starts the footer action and calls loadMore(false). The matching
 * restore happens in the result and failure callbacks.
 */
package cn.ralderia.shell.cmke.activity;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class MoreListRefreshListener implements OnRefreshListener {
    final CMMoreListActivity activity;

    MoreListRefreshListener(CMMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.activity.listView.beginHeaderAction();
        this.activity.loadMore(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadMore(false);
    }
}
