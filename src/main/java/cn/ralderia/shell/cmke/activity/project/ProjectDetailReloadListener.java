package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ProjectDetailReloadListener implements ActionListener {
    final CMProjectDetailNewActivityV32 activity;

    ProjectDetailReloadListener(CMProjectDetailNewActivityV32 activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // Reloads only while no detail has loaded. Once projectDetail is set, this action does
        // nothing.
        if (this.activity.projectDetail == null) {
            this.activity.loadingView.showLoading();
            this.activity.loadProjectDetail(true);
        }
    }
}
