/*
 * Background job started by StudyLoadCallback. It writes a cache entry through AppsCacheManager
 * using the callback's activity, key and name, an empty string and the value 1, and returns null
 * because no result is read.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class StudyCacheTask implements ResultSupplier {
   
   final StudyLoadCallback studyCallback;
   private final String cacheKey;
   private final String cacheName;
   
   StudyCacheTask(StudyLoadCallback callback, String key, String name) {
      this.studyCallback = callback;
      this.cacheKey = key;
      this.cacheName = name;
   }
   
   public Object callback() {
      AppsCacheManager.getInstance();
      AppsCacheManager.saveCacheArticle(this.studyCallback.activity, this.cacheKey, "", this.cacheName, 1);
      return null;
   }
}
