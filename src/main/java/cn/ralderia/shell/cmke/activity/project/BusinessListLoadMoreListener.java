/*
 * Reloads CMProjectBusinessListViewActivity's list only when the list is empty and its httpRequest
 * is idle, first switching the no-data view to loading and then calling loadProjects(true).
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.view.ActionListener;

final class BusinessListLoadMoreListener implements ActionListener {
    final CMProjectBusinessListViewActivity activity;
    
    BusinessListLoadMoreListener(final CMProjectBusinessListViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (activity.articles.size() == 0 && activity.httpRequest.isBusy() == false) {
            activity.noDataView.showLoading();
            activity.loadProjects(true);
        }
    }
}
