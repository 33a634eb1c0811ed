/*
 * Handles the reply to a chat-screen request. On failure it stops the activity's loading indicator
 * and shows a toast. On success it strips the function wrapper from the response and parses it in
 * the background with PageListParser, then lets DeleteResultCallback update the applicant list.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ChatHttpListener implements HttpRequestListener {
   final CMGroupChatActivity activity;

   ChatHttpListener(CMGroupChatActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      this.activity.stopLoading2();
      ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String content = AppUtils.removeFunctionWrapper(response, "null");
      AsyncTaskRunner.runAsync(new PageListParser(this, content), new DeleteResultCallback(this));
   }
}
