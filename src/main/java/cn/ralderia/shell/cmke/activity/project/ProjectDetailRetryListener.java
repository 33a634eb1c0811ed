/*
 * Retry action that works only while activity.project is null: it shows loading and requests the
 * project again with loadProjectData(true, 0). With a project loaded it does nothing.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.view.RetryActionListener;

final class ProjectDetailRetryListener implements RetryActionListener {
   final CMProjectDetailNewActivity activity;
   ProjectDetailRetryListener(CMProjectDetailNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onAction() {
      if(this.activity.project == null) {
         this.activity.noDataView.showLoading();
         this.activity.loadProjectData(true, 0);
      }

   }
}
