/*
 * Receives the cached list JSON and shows it through handleListResult, flagged as cache. It then
 * posts the member list request, and its ResourceListHttpCallback carries the refresh flag and
 * page so the fresh result is handled for the same page.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class ResourceListDataCallback
  implements ResultCallback
{
  final CMResourceListActivity activity;
  private final String key;
  private final int page;
  private final Map params;
  private final boolean refresh;

  ResourceListDataCallback(CMResourceListActivity activity, String cacheKey, int requestPage, Map sessionParams, boolean isLoadMore)
  {
    this.activity = activity;
    this.key = cacheKey;
    this.page = requestPage;
    this.params = sessionParams;
    this.refresh = isLoadMore;
  }

  @Override
  public final void callback(Object obj)
  {
    // show the cached page first, then request a fresh one
    if (obj != null)
    {
      String response = (String)obj;
      if (!AppUtils.isNullOrEmpty(response))
        this.activity.handleListResult(true, this.key, response, this.page, false);
    }
    // The request is posted even when the cache was null or empty, so a missing cache never stops
    // loading.
    this.activity.httpHelper.postForm(new ResourceListHttpCallback(this, this.refresh, this.page), "visitor/cms/member/list.htm", this.params, "visitor/cms/member/list.htm");
  }
}
