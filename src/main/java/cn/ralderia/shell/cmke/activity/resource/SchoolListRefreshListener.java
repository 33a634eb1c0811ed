/*
 * Retry action for the school list's no-data view: when filteredSchools is empty it shows the
 * loading state and calls loadSchools(true); otherwise it does nothing.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.view.ActionListener;

final class SchoolListRefreshListener implements ActionListener {
    final CMResourceSchoolListActivity activity;

    SchoolListRefreshListener(CMResourceSchoolListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        if (this.activity.filteredSchools.size() == 0) {
            this.activity.noDataView.showLoading();
            this.activity.loadSchools(true);
        }
    }
}
