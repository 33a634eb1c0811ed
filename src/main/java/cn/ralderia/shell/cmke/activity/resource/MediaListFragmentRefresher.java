/*
 * Turns pull-to-refresh gestures on the media-list fragment into loads. Pulling down starts the
 * header action and calls loadProposers(true); pulling up starts the footer action and calls
 * loadProposers(false).
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class MediaListFragmentRefresher implements OnRefreshListener {
    final CMMediaListFragment fragment;

    MediaListFragmentRefresher(CMMediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.fragment.listView.beginHeaderAction();
        this.fragment.loadProposers(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.fragment.listView.beginFooterAction();
        this.fragment.loadProposers(false);
    }
}
