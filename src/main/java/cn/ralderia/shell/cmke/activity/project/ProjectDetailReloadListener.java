/*
 * Retries loading the project detail on demand, but only while no project has been loaded: it
 * shows the loading state on noDataView and calls loadProject(true).
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.view.ActionListener;

final class ProjectDetailReloadListener implements ActionListener {
    final CMProjectDetailNewActivity activity;

    ProjectDetailReloadListener(CMProjectDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        if (this.activity.project == null) {
            this.activity.noDataView.showLoading();
            this.activity.loadProject(true);
        }
    }
}
