/*
 * Finishes the activity's member list request. On success the unwrapped response goes to
 * handleListResult as network data keyed by the request url, and the current time is saved as
 * CMMainResourceActivityTime in yyyy-MM-dd HH:mm form. On failure the pull action ends and the
 * last-page state is reset from isLastPage. The empty view then shows a network error only when no
 * articles exist.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.PrefsUtil;
import cn.ralderia.shell.cmke.util.TimeUtils;

import java.util.Date;

final class ResourceListHttpCallback
  implements HttpRequestListener
{
  final ResourceListDataCallback parent;
  private final boolean refresh;
  private final int page;

  ResourceListHttpCallback(ResourceListDataCallback requestPage, boolean isLoadMore, int pageIndex)
  {
    this.parent = requestPage;
    this.refresh = isLoadMore;
    this.page = pageIndex;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    this.parent.activity.pullRefreshList.restoreAfterAction();
    this.parent.activity.pullRefreshList.setLastPage(this.parent.activity.isLastPage());
    if (this.parent.activity.articles.size() == 0)
      this.parent.activity.noDataView.showNetworkError();
    else
      this.parent.activity.noDataView.hide();
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    String str = AppUtils.removeFunctionWrapper(response, "null");
    this.parent.activity.handleListResult(this.refresh, requester.requestUrl, str, this.page, true);
    // Written only after a successful response has been handled, so the stored time is that of the
    // last success, never of a failure.
    PrefsUtil.putPref(this.parent.activity.getApplicationContext(), "CMMainResourceActivityTime", TimeUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"), 5);
  }
}
