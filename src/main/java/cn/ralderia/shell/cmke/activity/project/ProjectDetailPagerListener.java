/*
 * Handles page-switch events on CMProjectDetailNewActivity. hide acts only when the project has a
 * non-empty getNext, and show only when it has a non-empty getPrevious; each also acts when no
 * project is loaded. Both then hide and rewind the content, hide the function bar, show loading
 * and call loadProjectData(true, …), with 2 for hide and 1 for show.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.PageSwitchListener;

final class ProjectDetailPagerListener implements PageSwitchListener {
   final CMProjectDetailNewActivity activity;
   ProjectDetailPagerListener(CMProjectDetailNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void hide() {
      if(this.activity.project == null || !AppUtils.isNullOrEmpty(this.activity.project.getNext())) {
         this.activity.containerScrollView.setVisibility(View.GONE);
         this.activity.containerScrollView.scrollTo(0, 0);
         this.activity.functionLayout.setVisibility(View.GONE);
         this.activity.noDataView.showLoading();
         this.activity.loadProjectData(true, 2);
      }

   }

   @Override
   public final void show() {
      if(this.activity.project == null || !AppUtils.isNullOrEmpty(this.activity.project.getPrevious())) {
         this.activity.containerScrollView.setVisibility(View.GONE);
         this.activity.containerScrollView.scrollTo(0, 0);
         this.activity.functionLayout.setVisibility(View.GONE);
         this.activity.noDataView.showLoading();
         this.activity.loadProjectData(true, 1);
      }

   }
}
