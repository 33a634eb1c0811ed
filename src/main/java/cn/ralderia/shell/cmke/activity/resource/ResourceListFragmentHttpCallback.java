/*
 * Finishes the fragment's member list request. On success the unwrapped response goes to
 * handleListResult, flagged as network data and keyed by the request url. On failure the list ends
 * its pull action, recomputes its last-page state and shows the items it already has.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ResourceListFragmentHttpCallback
  implements HttpRequestListener
{
  final ResourceListFragmentDataCallback parent;
  private final boolean refresh;
  private final int page;

  ResourceListFragmentHttpCallback(ResourceListFragmentDataCallback requestPage, boolean isLoadMore, int pageIndex)
  {
    this.parent = requestPage;
    this.refresh = isLoadMore;
    this.page = pageIndex;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    this.parent.fragment.listView.restoreAfterAction();
    this.parent.fragment.listView.setLastPage(this.parent.fragment.hasNextPage());
    // Nothing is cleared on failure, so items loaded earlier stay visible.
    this.parent.fragment.adapter.notifyDataSetChanged();
    this.parent.fragment.showList();
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    String str = AppUtils.removeFunctionWrapper(response, "null");
    this.parent.fragment.handleListResult(this.refresh, requester.requestUrl, str, this.page, true);
  }
}
