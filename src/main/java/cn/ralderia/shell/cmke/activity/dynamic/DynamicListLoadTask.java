/*
 * Background task, started by DynamicListDataCallback on refresh, that calls saveCacheArticle for
 * the URL, member id and page with an empty string as the third argument; it returns null because
 * no result is used.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

final class DynamicListLoadTask implements ResultSupplier {
   final DynamicListDataCallback callback;
   private final String memberId;
   private final int page;
   private final String url;


   DynamicListLoadTask(DynamicListDataCallback callback, String url, String memberId, int page) {
      this.callback = callback;
      this.url = url;
      this.memberId = memberId;
      this.page = page;
   }

   @Override
   public final Object callback() {
      AppsCacheManager.getInstance();
      AppsCacheManager.saveCacheArticle(this.callback.activity, this.url, "", this.memberId, this.page);
      return null;
   }
}
