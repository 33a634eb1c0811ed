/*
 * Drives the two-step load for CMDynamicListActivity: a non-empty cached string is shown first
 * through loadPage, then the list is requested over the network and the reply goes to
 * DynamicListRequestListener.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class DynamicListPageCallback implements ResultCallback {
   final CMDynamicListActivity activity;
   private final int page;
   private final Map params;
   private final boolean refresh;
   private final String url;


   DynamicListPageCallback(CMDynamicListActivity activity, String url, int page, Map params, boolean refresh) {
      this.activity = activity;
      this.url = url;
      this.page = page;
      this.params = params;
      this.refresh = refresh;
   }

   @Override
   public final void callback(Object result) {
      // Show the cached page first, then request fresh data
      if(result != null) {
         String json = (String)result;
         if(!AppUtils.isNullOrEmpty(json)) {
            // Cached data is passed with refresh true and the network flag false.
            this.activity.loadPage(true, this.url, json, this.page, false);
         }
      }

      // The endpoint is fixed here and doubles as the request name; the url field is used only for
      // the cached call to loadPage.
      this.activity.primaryHelper.postForm(new DynamicListRequestListener(this, this.refresh, this.page), "v3/visitor/member/qanda/list.htm", this.params, "v3/visitor/member/qanda/list.htm");
   }
}
