/*
 * Receives a cached creator-list body, shows it if present, then posts the live list request. A
 * cached body goes to requestList with replace true and false last. The network reply goes through
 * QandaListHttpCallback with the original replace flag and true last.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class QandaListLoadCallback implements ResultCallback {
   private final Map params;
   private final int cacheMode;
   final CMDynamicCreatorListFragment fragment;
   private final String cacheKey;
   private final boolean replace;

   QandaListLoadCallback(CMDynamicCreatorListFragment fragment, String cacheKey, int cacheMode, Map params, boolean replace) {
      this.fragment = fragment;
      this.cacheKey = cacheKey;
      this.cacheMode = cacheMode;
      this.params = params;
      this.replace = replace;
   }

   @Override
   public final void callback(Object result) {
      // Show the cached list first, then request the current one
      if(result != null) {
         String cachedBody = (String)result;
         if(!AppUtils.isNullOrEmpty(cachedBody)) {
            this.fragment.requestList(true, this.cacheKey, cachedBody, this.cacheMode, false);
         }
      }

      // The post runs on every call, even for a null or empty cached body, and the same path
      // string fills both string arguments.
      this.fragment.requestClient.postForm(new QandaListHttpCallback(this, this.replace, this.cacheMode), "v3/visitor/member/qanda/list.htm", this.params, "v3/visitor/member/qanda/list.htm");
   }
}
