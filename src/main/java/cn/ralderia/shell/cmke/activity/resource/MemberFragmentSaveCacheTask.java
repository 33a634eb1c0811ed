/*
 * Writes a cache entry for a refreshed member page and returns null. It calls
 * AppsCacheManager.saveCacheArticle with the fragment's activity, the stored key, an empty string,
 * the stored URL and the page index. MemberFragmentPageCallback starts it through AsyncTaskRunner
 * with a null result callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.app.Activity;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MemberFragmentSaveCacheTask
implements ResultSupplier
{
  private final String keyword;
  private final int pageIndex;
  private final String url;
  final MemberFragmentPageCallback parent;

  MemberFragmentSaveCacheTask(MemberFragmentPageCallback parent, String keyword, String url, int pageIndex)
  {
    this.parent = parent;
    this.keyword = keyword;
    this.url = url;
    this.pageIndex = pageIndex;
  }

  @Override
  public final Object callback()
  {
    AppsCacheManager cacheManager = AppsCacheManager.getInstance();
    Activity activity = this.parent.fragment.getActivity();
    String cacheKey = this.keyword;
    String cacheData = this.url;
    int page = this.pageIndex;
    cacheManager.saveCacheArticle(activity, cacheKey, "", cacheData, page);
    return null;
  }
}
