/*
 * Handles the HTTP reply for a project detail request. A successful reply is unwrapped and passed
 * with the request URL to loadProjectData. A failure shows a network error only when no project is
 * loaded yet; otherwise it hides the no-data view and leaves the loaded project on screen.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Detail request handler for CMProjectDetailNewActivity. refresh is passed to loadProjectData.
 */
final class ProjectDetailV32RequestListener implements HttpRequestListener {
   final CMProjectDetailNewActivity activity;
   private final boolean refresh;
   ProjectDetailV32RequestListener(CMProjectDetailNewActivity activity, boolean refresh) {
      this.activity = activity;
      this.refresh = refresh;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      if(this.activity.project == null) {
         this.activity.noDataView.showNetworkError();
      } else {
         this.activity.noDataView.hide();
      }

   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String json = AppUtils.removeFunctionWrapper(response, "null");
      this.activity.loadProjectData(this.refresh, requester.requestUrl, json, true);
   }
}
