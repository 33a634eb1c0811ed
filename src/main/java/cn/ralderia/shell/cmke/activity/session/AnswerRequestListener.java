/*
 * Handles the server reply to the answer-list form post: success passes the unwrapped response and
 * the request's own URL to handleAnswerList, and failure ends the list view's pending action and
 * marks it as the last page.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AppUtils;

final class AnswerRequestListener
  implements HttpRequestListener
{
  final AnswerLoadCallback parent;
  private final boolean refresh;
  private final int page;

  AnswerRequestListener(AnswerLoadCallback parent, boolean refresh, int page)
  {
    this.parent = parent;
    this.refresh = refresh;
    this.page = page;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    this.parent.owner.listView.restoreAfterAction();
    this.parent.owner.listView.setLastPage(true);
    // With no questions loaded there is nothing to keep on screen, so the network error view is
    // shown; otherwise the existing rows stay and the empty view is hidden.
    if (this.parent.owner.questions.size() == 0)
    {
      this.parent.owner.listView.setMoreLoading(true);
      this.parent.owner.noDataView.showNetworkError();
      return;
    }
    this.parent.owner.listView.setMoreLoading(false);
    this.parent.owner.noDataView.hide();
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    this.parent.owner.handleAnswerList(this.refresh, requester.requestUrl, AppUtils.removeFunctionWrapper(response, "null"), this.page, true);
  }
}
