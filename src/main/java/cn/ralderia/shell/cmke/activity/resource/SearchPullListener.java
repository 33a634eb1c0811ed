package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

/**
 * a() passes true and b() passes false to loadResults, each after a different listView call.
 */
final class SearchPullListener implements j {
    final CMResourceSearchActivity activity;

    SearchPullListener(CMResourceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.listView.i();
        this.activity.loadResults(true);
    }

    @Override
    public void b() {
        this.activity.listView.j();
        this.activity.loadResults(false);
    }
}
