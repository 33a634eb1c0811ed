/*
 * Finishes the network half of a member fragment page load. On success, it strips a function
 * wrapper from the response and passes the JSON to loadPage, keyed by the requester's URL, with
 * the saved refresh flag and page index. On failure, it only restores the list view and shows the
 * network error message when there are no rows, keeping any rows already loaded.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class MemberFragmentRequestCallback
implements HttpRequestListener
{
  final MemberFragmentCacheCallback parent;
  private final int pageIndex;
  private final boolean refresh;

  MemberFragmentRequestCallback(MemberFragmentCacheCallback parent, boolean refresh, int pageIndex)
  {
    this.parent = parent;
    this.refresh = refresh;
    this.pageIndex = pageIndex;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    this.parent.fragment.listView.restoreAfterAction();
    this.parent.fragment.listView.setLastPage(this.parent.fragment.isLastPage());
    this.parent.fragment.adapter.notifyDataSetChanged();
    if (this.parent.fragment.articles.size() == 0)
      this.parent.fragment.noDataView.showEmptyMessage("网络不给力，确保网络顺畅后再点我吧~");
    else
      this.parent.fragment.noDataView.hide();
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    String json = AppUtils.removeFunctionWrapper(response, "null");
    this.parent.fragment.loadPage(this.refresh, requester.requestUrl, json, this.pageIndex, true);
  }
}
