/*
 * Handles the list request for CMDynamicListActivity. A failure only ends the pull action and
 * refreshes the last-page flag, leaving the existing items; a success unwraps the response and
 * passes it to loadPage with the network flag set.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class DynamicListRequestListener implements HttpRequestListener {
   final DynamicListPageCallback parent;
   private final int page;
   private final boolean refresh;


   DynamicListRequestListener(DynamicListPageCallback parent, boolean refresh, int page) {
      this.parent = parent;
      this.refresh = refresh;
      this.page = page;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      // Unlike DynamicFragmentRequestListener, no adapter refresh is done on failure.
      this.parent.activity.listView.restoreAfterAction();
      this.parent.activity.listView.setLastPage(this.parent.activity.isLastPage());
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String json = AppUtils.removeFunctionWrapper(response, "null");
      this.parent.activity.loadPage(this.refresh, requester.requestUrl, json, this.page, true);
   }
}
