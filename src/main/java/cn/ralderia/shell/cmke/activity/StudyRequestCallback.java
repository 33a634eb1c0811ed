/*
 * HTTP listener for the study screen. On failure it ends the refresh and shows a network error
 * only when no items are loaded. On success it strips a function wrapper from the response text
 * and passes it, with the request URL and true, to loadPage.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class StudyRequestCallback implements HttpRequestListener {
   
   final CMStudyActivity activity;
   
   StudyRequestCallback(CMStudyActivity studyActivity) {
      this.activity = studyActivity;
   }

   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      activity.refreshListView.restoreAfterAction();
      activity.refreshListView.setLastPage(true);
      if (activity.items.size() <= 0) {
         this.activity.noDataView.showNetworkError();
      } else {
         activity.noDataView.hide();
      }
   }

   public final void httpRequestDidFinish(HttpRequester requester, String url, String result, String type) {
      String response = AppUtils.removeFunctionWrapper(result, "null");
      this.activity.loadPage(requester.requestUrl, response, true);
   }
}
