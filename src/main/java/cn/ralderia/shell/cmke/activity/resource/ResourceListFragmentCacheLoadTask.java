/*
 * Reads the cached JSON for the key through the fragment's host activity, but only while the
 * fragment has no items; otherwise it returns an empty string without touching the cache.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ResourceListFragmentCacheLoadTask
  implements ResultSupplier
{
  final CMResourceListFragment fragment;
  private final String key;

  ResourceListFragmentCacheLoadTask(CMResourceListFragment activity, String cacheKey)
  {
    this.fragment = activity;
    this.key = cacheKey;
  }

  @Override
  public final Object callback()
  {
    String str = "";
    if (this.fragment.items.size() == 0)
      str = AppsCacheManager.getInstance().getCachedJson(this.fragment.getActivity(), this.key, "");
    return str;
  }
}
