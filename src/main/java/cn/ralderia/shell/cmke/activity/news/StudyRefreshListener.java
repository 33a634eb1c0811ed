package cn.ralderia.shell.cmke.activity.news;

import com.lee.pullrefresh.ui.j;

/**
 * Each callback ends in loadList: a() passes true and b() passes false.
 */
final class StudyRefreshListener implements j {
    final CMStudyFragment fragment;

    StudyRefreshListener(CMStudyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.listView.i();
        fragment.loadList(true);
    }

    @Override
    public final void b() {
        fragment.listView.j();
        fragment.loadList(false);
    }
}
