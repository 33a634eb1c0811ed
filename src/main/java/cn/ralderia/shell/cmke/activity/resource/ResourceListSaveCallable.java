/*
 * Saves a page to the article cache under the key, passing the string held in cacheJson and the
 * page number, and returns null because only the save matters.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ResourceListSaveCallable
  implements ResultSupplier
{
  final CMResourceListActivity activity;
  private final String key;
  private final String cacheJson;
  private final int page;

  ResourceListSaveCallable(CMResourceListActivity activity, String cacheKey, String requestUrl, int requestPage)
  {
    this.activity = activity;
    this.key = cacheKey;
    // The constructor's requestUrl argument is what gets stored here and saved as the cache
    // string.
    this.cacheJson = requestUrl;
    this.page = requestPage;
  }

  @Override
  public final Object callback()
  {
    AppsCacheManager.getInstance().saveCacheArticle(this.activity, this.key, "", this.cacheJson, this.page);
    return null;
  }
}
