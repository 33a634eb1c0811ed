package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

// 下拉刷新监听
final class ProjectRefreshListener implements OnRefreshListener {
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
    public void onPullDownToRefresh() {
        activity.listView.beginHeaderAction();
        CMResourceCooperateProjectActivity.requestList(activity, true);
    }

    @Override
    public void onPullUpToRefresh() {
        activity.listView.beginFooterAction();
        CMResourceCooperateProjectActivity.requestList(activity, false);
    }
}
