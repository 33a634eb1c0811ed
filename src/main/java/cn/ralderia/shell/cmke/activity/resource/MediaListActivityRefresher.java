/*
 * Turns pull-to-refresh gestures on the media-list activity into loads. Pulling down starts the
 * header action and calls loadProposers(true); pulling up starts the footer action and calls
 * loadProposers(false).
 */
package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

final class MediaListActivityRefresher implements OnRefreshListener {
    final CMMediaListActivity activity;

    MediaListActivityRefresher(CMMediaListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullDownToRefresh() {
        this.activity.listView.beginHeaderAction();
        this.activity.loadProposers(true);
    }

    @Override
    public final void onPullUpToRefresh() {
        this.activity.listView.beginFooterAction();
        this.activity.loadProposers(false);
    }
}
