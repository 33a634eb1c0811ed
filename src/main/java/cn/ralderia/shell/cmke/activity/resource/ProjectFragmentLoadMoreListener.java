/*
 * Reloads the project fragment's list as a refresh when the action fires, but only if the list is
 * empty or holds only ads.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

// 列表无内容时重新加载数据
final class ProjectFragmentLoadMoreListener implements ActionListener {
    // 所属的列表加载器
    final CMResourceCooperateProjectFragment fragment;

    ProjectFragmentLoadMoreListener(CMResourceCooperateProjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        if (fragment.isListEmptyOrAdOnly()) {
            // The loading state is shown before the request starts. requestList is static and
            // takes the fragment with true for refresh.
            fragment.noDataView.showLoading();
            CMResourceCooperateProjectFragment.requestList(fragment, true);
        }
    }
}
