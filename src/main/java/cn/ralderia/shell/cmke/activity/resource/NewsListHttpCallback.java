/*
 * Handles the news column request. On failure it only ends the activity's loading state. On
 * success it strips the function wrapper from the response and hands it to ArticleListParser, and
 * NewsListResultCallback then fills the list and ends loading.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class NewsListHttpCallback
  implements HttpRequestListener
{
  final CMResourceFilterNewsActivity activity;

  NewsListHttpCallback(CMResourceFilterNewsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    this.activity.stopLoading2();
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    String str = AppUtils.removeFunctionWrapper(response, "null");
    AsyncTaskRunner.runAsync(new ArticleListParser(this, str), new NewsListResultCallback(this));
  }
}
