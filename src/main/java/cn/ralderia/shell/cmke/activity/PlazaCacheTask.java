/*
 * Background job started by PlazaListCallback. It writes an entry through AppsCacheManager using
 * the callback's activity, key and name, an empty string and the value 1, and returns null since
 * its runner is given no result callback.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class PlazaCacheTask implements ResultSupplier {
   
   final PlazaListCallback plazaCallback;
   private final String cacheKey;
   private final String cacheName;
   
   PlazaCacheTask(PlazaListCallback callback, String key, String name) {
      this.plazaCallback = callback;
      this.cacheKey = key;
      this.cacheName = name;
   }

   public Object callback() {
      AppsCacheManager.getInstance();
      AppsCacheManager.saveCacheArticle(plazaCallback.activity, cacheKey, "", cacheName, 1);
      return null;
   }
}
