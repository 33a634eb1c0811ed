package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * Pull-refresh listener. Both callbacks reload articles, one with refresh true and one with false.
 */
final class MediaNewsListRefresher implements j {
    final CMMediaNewsListActivity activity;

    MediaNewsListRefresher(CMMediaNewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        this.activity.listView.i();
        this.activity.loadArticles(true);
    }

    @Override
    public final void b() {
        this.activity.listView.j();
        this.activity.loadArticles(false);
    }
}
