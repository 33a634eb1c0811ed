/*
 * Runs once a cached page lookup finishes. A non-empty cached string is shown through the
 * activity's handlePageResponse, flagged as not coming from the network. A form post to the same
 * url then follows, and its ActivityListHttpCallback carries the refresh flag and page on.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class ActivityListDataCallback
  implements ResultCallback
{
  final CMActivityListActivity activity;
  private final String key;
  private final int page;
  private final String url;
  private final Map params;
  private final boolean refresh;

  ActivityListDataCallback(CMActivityListActivity activity, String cacheKey, int requestPage, String requestUrl, Map sessionParams, boolean isLoadMore)
  {
    this.activity = activity;
    this.key = cacheKey;
    this.page = requestPage;
    this.url = requestUrl;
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
        this.activity.handlePageResponse(true, this.key, response, this.page, false);
    }
    // The post runs even when the cache gave null or an empty string, so a missing cache never
    // skips the network request.
    this.activity.primaryHelper.postForm(new ActivityListHttpCallback(this, this.refresh, this.page), this.url, this.params, this.url);
  }
}
