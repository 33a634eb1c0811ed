package cn.ralderia.shell.cmke.activity.people;

import com.lee.pullrefresh.ui.j;

final class MoreListRefreshListener implements j {
    final CMPeopleRecommendMoreListActivity activity;

    MoreListRefreshListener(CMPeopleRecommendMoreListActivity activity) {
        this.activity = activity;
    }

    /**
     * This reloads from page 1 and replaces the list.
     */
    @Override
    public final void a() {
        this.activity.listView.i();
        this.activity.loadPage(true);
    }

    /**
     * This appends the next page after currentPage.
     */
    @Override
    public final void b() {
        this.activity.listView.j();
        this.activity.loadPage(false);
    }
}
