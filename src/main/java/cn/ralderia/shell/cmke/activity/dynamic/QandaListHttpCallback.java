/*
 * Handles the network reply for the list request that QandaListLoadCallback posts. On success it
 * strips the function wrapper and passes the body to requestList with the stored replace flag and
 * cache mode, and true last. The request URL goes where the cached path passes its cache key.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class QandaListHttpCallback implements HttpRequestListener {
   final QandaListLoadCallback parent;
   private final int cacheMode;
   private final boolean replace;

   QandaListHttpCallback(QandaListLoadCallback parent, boolean replace, int cacheMode) {
      this.parent = parent;
      this.replace = replace;
      this.cacheMode = cacheMode;
   }

   @Override
   public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
      // Failure only ends the pull action and resets the last-page flag, leaving the list and any
      // cached rows in place.
      this.parent.fragment.listView.restoreAfterAction();

      boolean lastPage;
      if(this.parent.fragment.isLastPage()) {
         lastPage = true;
      } else {
         lastPage = false;
      }

      this.parent.fragment.listView.setLastPage(lastPage);
   }

   @Override
   public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
      String json = AppUtils.removeFunctionWrapper(response, "null");
      this.parent.fragment.requestList(this.replace, requester.requestUrl, json, this.cacheMode, true);
   }
}
