/*
 * Receives the network reply for the school-list request that SchoolListResponseCallback sends.
 * Success strips the function wrapper and passes the JSON to handleLoadResult with the request URL
 * and a final true; the cached path passes false. Failure ends the list's pull action, updates the
 * last-page flag and refreshes the adapter. It shows the network error only when no schools are
 * loaded.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class SchoolListHttpCallback implements HttpRequestListener
{
  private final boolean refresh;
  private final int page;
  final SchoolListResponseCallback parent;

  SchoolListHttpCallback(SchoolListResponseCallback parent, boolean refresh, int page)
  {
    this.parent = parent;
    this.refresh = refresh;
    this.page = page;
  }

  @Override
  public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
    parent.activity.listView.restoreAfterAction();
    parent.activity.listView.setLastPage(this.parent.activity.isLastPage());

    parent.activity.schoolAdapter.notifyDataSetChanged();
    if (parent.activity.filteredSchools.size() == 0)
      parent.activity.noDataView.showNetworkError();
    else
      parent.activity.noDataView.hide();
  }

  @Override
  public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    String json = AppUtils.removeFunctionWrapper(response, "null");
    // The request URL goes in the argument where the cached path passes its cache key.
    parent.activity.handleLoadResult(this.refresh, requester.requestUrl, json, this.page, true);
  }
}
