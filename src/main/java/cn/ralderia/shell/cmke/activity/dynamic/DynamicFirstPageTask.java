/*
 * Supplies the cached JSON for a dynamic-feed URL, to be shown as a first page before the network
 * result arrives; when the fragment already holds articles it skips the cache and returns an empty
 * string.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

final class DynamicFirstPageTask implements ResultSupplier {
   final CMDynamicFragment fragment;
   private final String url;


   DynamicFirstPageTask(CMDynamicFragment fragment, String url) {
      this.fragment = fragment;
      this.url = url;
   }

   @Override
   public final Object callback() {
      String json = "";
      // Cached data is only used while the list is still empty
      if(this.fragment.articles.size() == 0) {
         AppsCacheManager.getInstance();
         json = AppsCacheManager.getCachedJson(this.fragment.getActivity(), this.url, json);
      }

      return json;
   }
}
