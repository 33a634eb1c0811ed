package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * Pull-refresh listener for the fragment's list. Both callbacks reload proposers and differ only
 * in the refresh flag.
 */
final class MediaListFragmentRefresher implements j {
    final CMMediaListFragment fragment;

    MediaListFragmentRefresher(CMMediaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        this.fragment.listView.i();
        this.fragment.loadProposers(true);
    }

    @Override
    public final void b() {
        this.fragment.listView.j();
        this.fragment.loadProposers(false);
    }
}
