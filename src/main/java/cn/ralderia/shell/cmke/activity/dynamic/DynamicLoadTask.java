/*
 * Background task that saves the cache entry for the given URL, member id and page, using the
 * activity held by its DynamicActivityListCallback owner. It passes an empty string as the third
 * argument, matching DynamicListLoadTask, and returns null because no result is used.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

final class DynamicLoadTask implements ResultSupplier {
   final DynamicActivityListCallback owner;
   private final String memberId;
   private final int page;
   private final String url;


   DynamicLoadTask(DynamicActivityListCallback owner, String url, String memberId, int page) {
      this.owner = owner;
      this.url = url;
      this.memberId = memberId;
      this.page = page;
   }

   @Override
   public final Object callback() {
      AppsCacheManager.getInstance();
      AppsCacheManager.saveCacheArticle(this.owner.activity, this.url, "", this.memberId, this.page);
      return null;
   }
}
