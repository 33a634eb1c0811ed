package cn.ralderia.shell.cmke.activity.news;

import com.lee.pullrefresh.ui.j;

final class MediaNewsRefreshListener implements j {

    final CMMediaNewsListFragment fragment;

    MediaNewsRefreshListener(final CMMediaNewsListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.listView.i();
        this.fragment.loadArticles(true);
    }

    @Override
    public final void b() {
        this.fragment.listView.j();
        this.fragment.loadArticles(false);
    }

}
