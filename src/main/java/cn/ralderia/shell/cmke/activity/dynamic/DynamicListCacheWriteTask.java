/*
 * Background task that DynamicListLoadCallback starts after a non-null load when caching is on. It
 * calls saveCacheArticle on the shared AppsCacheManager with the key, tag and mode, and returns
 * null because no result callback is given.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class DynamicListCacheWriteTask implements ResultSupplier {
   final DynamicListLoadCallback parent;
   private final String cacheKey;
   private final String cacheTag;
   private final int cacheMode;

   DynamicListCacheWriteTask(DynamicListLoadCallback parent, String cacheKey, String cacheTag, int cacheMode) {
      this.parent = parent;
      this.cacheKey = cacheKey;
      this.cacheTag = cacheTag;
      this.cacheMode = cacheMode;
   }

   @Override
   public final Object callback() {
      AppsCacheManager.getInstance().saveCacheArticle(this.parent.fragment.getActivity(), this.cacheKey, "", this.cacheTag, this.cacheMode);
      return null;
   }
}
