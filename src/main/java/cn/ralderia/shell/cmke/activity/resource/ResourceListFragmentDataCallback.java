/*
 * Fragment version of the cache-then-network step. A non-empty cached string goes to
 * handleListResult, flagged as cache. The member list request is then posted in every case, and
 * ResourceListFragmentHttpCallback keeps the refresh flag and page.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class ResourceListFragmentDataCallback
  implements ResultCallback
{
  final CMResourceListFragment fragment;
  private final String key;
  private final int page;
  private final Map params;
  private final boolean refresh;

  ResourceListFragmentDataCallback(CMResourceListFragment activity, String cacheKey, int requestPage, Map sessionParams, boolean isLoadMore)
  {
    this.fragment = activity;
    this.key = cacheKey;
    this.page = requestPage;
    this.params = sessionParams;
    this.refresh = isLoadMore;
  }

  @Override
  public final void callback(Object obj)
  {
    if (obj != null)
    {
      String response = (String)obj;
      if (!AppUtils.isNullOrEmpty(response))
        this.fragment.handleListResult(true, this.key, response, this.page, false);
    }
    // Runs after any cache display, so fresh data is handled second; the same member list path is
    // passed in both string positions.
    this.fragment.httpHelper.postForm(new ResourceListFragmentHttpCallback(this, this.refresh, this.page), "visitor/cms/member/list.htm", this.params, "visitor/cms/member/list.htm");
  }
}
