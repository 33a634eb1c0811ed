/*
 * Reloads the project activity's list as a refresh when the action fires, but only when the list
 * has no rows. The loading state is shown before requestList starts.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

// 列表为空时重新加载数据
final class ProjectLoadMoreListener implements ActionListener {
    // 所属的Activity
    final CMResourceCooperateProjectActivity activity;

    ProjectLoadMoreListener(CMResourceCooperateProjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // Unlike the fragment's check, a list that holds only ads counts as non-empty here.
        if (activity.articles.size() == 0) {
            activity.noDataView.showLoading();
            CMResourceCooperateProjectActivity.requestList(activity, true);
        }
    }
}
