/*
 * Receives the outcome of a request made for CMFilterTypeListActivity2. On failure it stops the
 * loading indicator if asked to and closes the activity. On success it passes the unwrapped
 * response and the request URL to populateArticles.
 */
package cn.ralderia.shell.cmke.filters;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class TypeList2RequestCallback
  implements HttpRequestListener
{
  TypeList2RequestCallback(CMFilterTypeListActivity2 activity, boolean showLoading)
  {
    this.activity = activity;
    this.showLoading = showLoading;
  }

  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    // showLoading must match whether this request started a loading indicator, since it decides
    // whether one is stopped.
    if (showLoading)
      activity.stopLoading2();
    activity.finish();
  }

  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    response = AppUtils.removeFunctionWrapper(response, "null");
    activity.populateArticles(showLoading, requester.requestUrl, response, true);
  }

  final CMFilterTypeListActivity2 activity;
  private final boolean showLoading;
}
