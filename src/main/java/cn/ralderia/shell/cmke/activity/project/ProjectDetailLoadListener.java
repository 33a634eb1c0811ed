/*
 * Handles the HTTP reply for a project detail load. A success strips the function wrapper and
 * passes the JSON and the request URL to loadProjectData. When fromList is set, it then lets
 * leftRightPageView show its tips for the project detail page. A failure shows a network error
 * only while no project is loaded; otherwise it just hides the no-data view, so the current
 * project stays on screen.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.config.Constants;

final class ProjectDetailLoadListener implements HttpRequestListener {
   final CMProjectDetailNewActivity activity;
   private final boolean refresh;
   ProjectDetailLoadListener(CMProjectDetailNewActivity activity, boolean refresh) {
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
      if(this.activity.fromList) {
         this.activity.leftRightPageView.showTipsIfNeeded(Constants.projectDetailPage);
      }

   }
}
