/*
 * Applies the parsed result of a collect or like request to CMProjectDetailNewActivity. Only a
 * non-null article whose status converts to 1 counts as success. Action 1 toasts and swaps the
 * collect button background; action 2 toasts, marks the like button and broadcasts
 * RECEIVE_REFRESH_PROJECT_ZAN_COUNT. Both then reload through loadProjectData(false, 0). Any other
 * result, or an exception, leaves the screen as it was, and the finally block stops the loading
 * indicator on every path, including the early return.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.Intent;

import cn.ralderia.shell.cmke.R;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailActionResultListener implements ResultCallback {
   private final int action;
   private final boolean wasCollected;
   final ProjectDetailActionRequestListener parent;
   ProjectDetailActionResultListener(ProjectDetailActionRequestListener parent, int action, boolean wasCollected) {
      this.parent = parent;
      this.action = action;
      this.wasCollected = wasCollected;
   }

   @Override
   public final void callback(Object result) {
      try {
         if(result != null) {
            AppsArticle article = (AppsArticle)result;
            if(AppUtils.toInteger(article.getStatus()).intValue() == 1) {
               if(this.action == 1) {
                  String message;
                  // wasCollected holds the state from before the request, so true picks the cancel
                  // message and the xxy_032 background, and false picks the success message and
                  // xxy_03.
                  if(this.wasCollected) {
                     message = "取消收藏";
                  } else {
                     message = "收藏成功";
                  }

                  ToastHelper.showMessage(this.parent.activity, message);
                  if(!this.wasCollected) {
                     this.parent.activity.collectButton.setBackgroundResource(R.drawable.xxy_03);
                  } else {
                     this.parent.activity.collectButton.setBackgroundResource(R.drawable.xxy_032);
                  }
               } else if(this.action == 2) {
                  ToastHelper.showMessage(this.parent.activity, "感谢支持");
                  this.parent.activity.zanButton.setBackgroundResource(R.drawable.apps_base_project_supprot_button_selector2);
                  Intent refreshIntent = new Intent();
                  // The id extra is left out when the activity has no article, but the broadcast
                  // is still sent.
                  if(this.parent.activity.article != null) {
                     refreshIntent.putExtra("id", this.parent.activity.article.getProjectId());
                  }

                  refreshIntent.setAction("RECEIVE_REFRESH_PROJECT_ZAN_COUNT");
                  this.parent.activity.sendBroadcast(refreshIntent);
               }

               this.parent.activity.loadProjectData(false, 0);
               return;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         this.parent.activity.stopLoading2();
      }

   }
}
