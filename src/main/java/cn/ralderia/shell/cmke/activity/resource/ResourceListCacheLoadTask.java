/*
 * Returns the cached JSON for the key, but only while the activity holds at most one article; with
 * more articles it skips the cache read and returns an empty string.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ResourceListCacheLoadTask
  implements ResultSupplier
{
  final CMResourceListActivity activity;
  private final String key;

  ResourceListCacheLoadTask(CMResourceListActivity activity, String cacheKey)
  {
    this.activity = activity;
    this.key = cacheKey;
  }

  @Override
  public final Object callback()
  {
    String str = "";
    if (this.activity.articles.size() <= 1)
      str = AppsCacheManager.getInstance().getCachedJson(this.activity, this.key, "");
    return str;
  }
}
