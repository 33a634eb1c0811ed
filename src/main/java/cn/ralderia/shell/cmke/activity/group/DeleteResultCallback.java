/*
 * Handles the parsed result of an applicant action from ChatHttpListener. It stops the loading
 * indicator first. If the article status is 1, it shows a success alert and removes the current
 * applicant from the apply list; otherwise it shows a centered failure toast.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class DeleteResultCallback implements ResultCallback {
   final ChatHttpListener parent;

   DeleteResultCallback(ChatHttpListener parent) {
      this.parent = parent;
   }

   @Override
   public final void callback(Object result) {
      try {
         this.parent.activity.stopLoading2();
         if(result != null) {
            Map resultMap = (Map)result;
            AppsArticle article = (AppsArticle)resultMap.get("article");
            // If the article is missing, getStatus throws and the catch below logs the error
            // without showing any message. Loading has already stopped by then.
            if(AppUtils.toInteger(article.getStatus(), 0).intValue() == 1) {
               this.parent.activity.showAlert("操作成功", "确定");
               this.parent.activity.applyList.remove(this.parent.activity.currentApplicant);
               this.parent.activity.updateApplyBar();
            } else {
               ToastHelper.showCenteredMessage(this.parent.activity, "操作失败，请重试");
            }
         } else {
            ToastHelper.showCenteredMessage(this.parent.activity, "操作失败，请重试");
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
