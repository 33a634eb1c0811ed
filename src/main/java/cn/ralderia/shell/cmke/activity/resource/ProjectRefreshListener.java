package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.j;

// 下拉刷新监听
final class ProjectRefreshListener implements j {
    // 所属的Activity
    final CMResourceCooperateProjectActivity activity;

    ProjectRefreshListener(CMResourceCooperateProjectActivity activity) {
        this.activity = activity;
    }

    /**
     * Both callbacks go through addFilterMap. The first passes true and the second false, so only
     * the first counts as a refresh.
     */
    @Override
    public void a() {
        activity.listView.i();
        activity.addFilterMap(true);
    }

    @Override
    public void b() {
        activity.listView.j();
        activity.addFilterMap(false);
    }
}
