/*
 * Handles the cache lookup for one member fragment page and then starts the network request for
 * it. A non-empty cached JSON string is shown first through loadPage. The network post always
 * follows and is answered by a MemberFragmentRequestCallback that carries the same refresh flag
 * and page index.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class MemberFragmentCacheCallback
implements ResultCallback
{
  private final String cacheKey;
  final CMResourceCooperateMemberFragment fragment;
  private final int pageIndex;
  private final boolean refresh;
  private final String url;
  private final Map params;

  MemberFragmentCacheCallback(CMResourceCooperateMemberFragment fragment, String cacheKey, int pageIndex, String url, Map params, boolean refresh)
  {
    this.fragment = fragment;
    this.cacheKey = cacheKey;
    this.pageIndex = pageIndex;
    this.url = url;
    this.params = params;
    this.refresh = refresh;
  }

  @Override
  public final void callback(Object result)
  {
    if (result != null)
    {
      String cachedJson = (String)result;
      if (!AppUtils.isNullOrEmpty(cachedJson))
      {
        // Cached data is loaded with refresh true and a final false, while network results later
        // pass a final true.
        this.fragment.loadPage(true, this.cacheKey, cachedJson, this.pageIndex, false);
      }
    }
    HttpRequester requester = this.fragment.requestClient;
    String requestUrl = this.url;
    Map requestParams = this.params;
    // The URL is used as the request tag as well.
    String requestTag = this.url;
    MemberFragmentRequestCallback requestCallback = new MemberFragmentRequestCallback(this, this.refresh, this.pageIndex);
    requester.postForm(requestCallback, requestUrl, requestParams, requestTag);
  }
}
