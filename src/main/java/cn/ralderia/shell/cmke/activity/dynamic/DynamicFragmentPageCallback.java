/*
 * Receives a cached page result, expected to be a String, and drives the fragment's two-step load.
 * Cached data is shown first, then a form POST is sent, and its reply is handled by
 * DynamicFragmentRequestListener, which carries the refresh flag and page number.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class DynamicFragmentPageCallback implements ResultCallback {
   final CMDynamicFragment fragment;
   private final int page;
   private final String path;
   private final Map params;
   private final boolean refresh;
   private final String url;


   DynamicFragmentPageCallback(CMDynamicFragment fragment, String url, int page, String path, Map params, boolean refresh) {
      this.fragment = fragment;
      this.url = url;
      this.page = page;
      this.path = path;
      this.params = params;
      this.refresh = refresh;
   }

   @Override
   public final void callback(Object result) {
      // Show the cached page first, then request fresh data
      if(result != null) {
         String json = (String)result;
         // Cached data is skipped in detail mode, and when shown it is always passed with refresh
         // true and the last flag false, unlike the network result.
         if(!AppUtils.isNullOrEmpty(json) && !this.fragment.isDetail) {
            this.fragment.handlePageResult(true, this.url, json, this.page, false);
         }
      }

      // The request is sent whether or not cached data was shown; path serves as both the endpoint
      // and the request name.
      this.fragment.listLoader.postForm(new DynamicFragmentRequestListener(this, this.refresh, this.page), this.path, this.params, this.path);
   }
}
