/*
 * Handles the HTTP reply of a collect (action 1) or like (action 2) request from
 * CMProjectDetailNewActivity. A failure stops the activity's loading indicator and toasts a
 * network error. A success strips the function wrapper from the response and hands
 * ProjectDetailActionParser to AsyncTaskRunner, passing action and wasCollected through to
 * ProjectDetailActionResultListener.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ProjectDetailActionRequestListener implements HttpRequestListener {
   /**
    * Collect state from before the request; the result step uses it to pick the message and the
    * button background.
    */
   private final boolean wasCollected;
   private final int action;
   final CMProjectDetailNewActivity activity;
   ProjectDetailActionRequestListener(CMProjectDetailNewActivity activity, int action, boolean wasCollected) {
      this.activity = activity;
      this.action = action;
      this.wasCollected = wasCollected;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      this.activity.stopLoading2();
      ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String json = AppUtils.removeFunctionWrapper(response, "null");
      AsyncTaskRunner.runAsync(new ProjectDetailActionParser(this, json), new ProjectDetailActionResultListener(this, this.action, this.wasCollected));
   }
}
