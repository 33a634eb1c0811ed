/*
 * Applies the outcome of the request started through ProjectDetailArticleFetchListener. A non-null
 * article with status 1 shows alertMessage, writes labelText into the label chosen by
 * showFirstLabel and reloads the project with loadProjectData(false, 0). A null result or any
 * other status toasts errorMessage instead.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailArticleResultListener implements ResultCallback {
   final ProjectDetailArticleFetchListener parent;
   private final boolean showFirstLabel;
   private final String alertMessage;
   private final String errorMessage;
   private final String labelText;
   ProjectDetailArticleResultListener(ProjectDetailArticleFetchListener parent, String alertMessage, boolean showFirstLabel, String labelText, String errorMessage) {
      this.parent = parent;
      this.alertMessage = alertMessage;
      this.showFirstLabel = showFirstLabel;
      this.labelText = labelText;
      this.errorMessage = errorMessage;
   }

   @Override
   public final void callback(Object result) {
      try {
         if(result != null) {
            AppsArticle article = (AppsArticle)result;
            // Only a status that AppUtils.toInteger turns into exactly 1 counts as success; any
            // other value falls through to the error toast.
            if(AppUtils.toInteger(article.getStatus()).intValue() == 1) {
               this.parent.activity.showAlert(this.alertMessage);
               if(this.showFirstLabel) {
                  this.parent.activity.suoyaoBPTextView.setText(this.labelText);
               } else {
                  this.parent.activity.yaoqingTextView.setText(this.labelText);
               }

               this.parent.activity.loadProjectData(false, 0);
               return;
            }

            ToastHelper.showMessage(this.parent.activity, this.errorMessage);
            return;
         }

         ToastHelper.showMessage(this.parent.activity, this.errorMessage);
         return;
      } catch (Exception e) {
         e.printStackTrace();
      } finally {
         // This runs after each return and after a caught exception, so the loading indicator
         // stops on every path. An exception shows no toast.
         this.parent.activity.stopLoading2();
      }

   }
}
