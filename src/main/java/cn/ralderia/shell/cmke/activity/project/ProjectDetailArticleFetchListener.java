/*
 * Handles the HTTP reply of a request from CMProjectDetailNewActivity whose success is reported
 * with an alert and a label change. A failure stops the loading indicator and toasts a network
 * error. A success strips the function wrapper and hands ProjectDetailArticleParser and
 * ProjectDetailArticleResultListener to AsyncTaskRunner. The caller supplies the text and flag
 * fields, which are only passed through to the result step.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ProjectDetailArticleFetchListener implements HttpRequestListener {
   final CMProjectDetailNewActivity activity;
   /**
    * Picks which label the result step updates: true writes to suoyaoBPTextView, false to
    * yaoqingTextView.
    */
   private final boolean showFirstLabel;
   private final String errorMessage;
   private final String labelText;
   private final String alertMessage;
   ProjectDetailArticleFetchListener(CMProjectDetailNewActivity activity, String alertMessage, boolean showFirstLabel, String labelText, String errorMessage) {
      this.activity = activity;
      this.alertMessage = alertMessage;
      this.showFirstLabel = showFirstLabel;
      this.labelText = labelText;
      this.errorMessage = errorMessage;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      this.activity.stopLoading2();
      ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String json = AppUtils.removeFunctionWrapper(response, "null");
      AsyncTaskRunner.runAsync(new ProjectDetailArticleParser(this, json), new ProjectDetailArticleResultListener(this, this.alertMessage, this.showFirstLabel, this.labelText, this.errorMessage));
   }
}
