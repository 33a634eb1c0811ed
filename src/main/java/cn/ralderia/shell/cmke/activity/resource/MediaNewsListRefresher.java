/*
 * Turns pull-to-refresh gestures on the media news list into loads. Pulling down starts the header
 * action and calls loadArticles(true); pulling up starts the footer action and calls
 * loadArticles(false).
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class MediaNewsListRefresher implements OnRefreshListener {
    final CMMediaNewsListActivity activity;

    MediaNewsListRefresher(CMMediaNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.activity.listView.beginHeaderAction();
        this.activity.loadArticles(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadArticles(false);
    }
}
