package cn.ralderia.shell.cmke.activity.resource;

import com.lee.pullrefresh.ui.OnRefreshListener;

// 下拉刷新监听
final class ProjectFragmentRefreshListener implements OnRefreshListener {
    // 所属的列表加载器
    final CMResourceCooperateProjectFragment fragment;

    ProjectFragmentRefreshListener(CMResourceCooperateProjectFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks go through requestList. The first passes true and the second false, so only
     * the first counts as a refresh.
     */
    @Override
    public void onPullDownToRefresh() {
        fragment.listView.beginHeaderAction();
        CMResourceCooperateProjectFragment.requestList(fragment, true);
    }

    @Override
    public void onPullUpToRefresh() {
        fragment.listView.beginFooterAction();
        CMResourceCooperateProjectFragment.requestList(fragment, false);
    }
}
