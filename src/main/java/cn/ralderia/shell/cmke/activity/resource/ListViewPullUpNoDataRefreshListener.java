package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

/**
 * Retry action for the detail view. It only reloads when no member article is loaded yet.
 */
final class ListViewPullUpNoDataRefreshListener implements ActionListener {

    final CMResourceDetailActivityV32 activity;

    ListViewPullUpNoDataRefreshListener(CMResourceDetailActivityV32 activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (activity.memberArticle == null) {
            activity.noDataView.showLoading();
            // The true flag is used here; after successful actions, loadMember is called with
            // false.
            activity.loadMember(true);
        }
    }
}
