package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ProjectListReloadListener implements ActionListener {
    final CMProjectListActivity activity;

    ProjectListReloadListener(CMProjectListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Reload applies only to a list holding nothing but the placeholder. It passes true, as the
        // first pull-refresh callback does.
        if (this.activity.projectList.size() <= 1) {
            this.activity.noDataView.showLoading();
            this.activity.registerLogoutReceiver(true);
        }

    }
}
