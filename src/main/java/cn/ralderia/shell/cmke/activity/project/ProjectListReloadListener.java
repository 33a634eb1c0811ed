package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ProjectListReloadListener implements ActionListener {
    final CMProjectListActivity activity;

    ProjectListReloadListener(CMProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Reload applies only to an empty list. It passes true, as the first pull-refresh callback
        // does.
        if (this.activity.projectList.size() == 0) {
            this.activity.noDataView.showLoading();
            this.activity.registerLogoutReceiver(true);
        }

    }
}
