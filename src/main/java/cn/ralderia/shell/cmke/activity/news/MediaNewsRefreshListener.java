/*
 * Pulling down begins the header action and loads with refresh true. Pulling up begins the footer
 * action and loads with refresh false.
 */
package cn.ralderia.shell.cmke.activity.news;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class MediaNewsRefreshListener implements OnRefreshListener {

    final CMMediaNewsListFragment fragment;

    MediaNewsRefreshListener(final CMMediaNewsListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh() {
        // The action begins before the load, so the restoreAfterAction on the failure path has an
        // action to end.
        this.fragment.listView.beginHeaderAction();
        this.fragment.loadArticles(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.fragment.listView.beginFooterAction();
        this.fragment.loadArticles(false);
    }

}
