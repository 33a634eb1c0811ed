/*
 * Supplies the cached JSON stored for the list URL so CMDynamicListActivity can show it before the
 * network replies; once the activity holds articles it returns an empty string without reading the
 * cache.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

final class DynamicListFirstPageTask implements ResultSupplier {
   final CMDynamicListActivity activity;
   private final String url;


   DynamicListFirstPageTask(CMDynamicListActivity activity, String url) {
      this.activity = activity;
      this.url = url;
   }

   @Override
   public final Object callback() {
      String json = "";
      // Cached data is only used while the list is still empty
      if(this.activity.articles.size() == 0) {
         AppsCacheManager.getInstance();
         json = AppsCacheManager.getCachedJson(this.activity, this.url, json);
      }

      return json;
   }
}
