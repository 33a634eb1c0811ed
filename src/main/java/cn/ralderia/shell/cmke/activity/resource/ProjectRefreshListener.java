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
     * Both callbacks go through requestList. The first passes true and the second false, so only
     * the first counts as a refresh.
     */
    @Override
    public void a() {
        activity.listView.i();
        CMResourceCooperateProjectActivity.requestList(activity, true);
    }

    @Override
    public void b() {
        activity.listView.j();
        CMResourceCooperateProjectActivity.requestList(activity, false);
    }
}
