/*
 * Action handler for the browse list's empty-state view. Only when no projects are loaded does it
 * switch that view to loading and reload the list from the start.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.view.ActionListener;

final class BrowseListEmptyListener implements ActionListener {
    final CMSessionBrowseListActivity activity;

    BrowseListEmptyListener(CMSessionBrowseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(){
        if (this.activity.browsedProjects.size() == 0) {
            this.activity.noDataView.showLoading();
            this.activity.loadList(true);
        }
    }
}
