/*
 * Receives the reply to the question-and-answer submission; success runs SubmitArticleParser and
 * SubmitCallback through AsyncTaskRunner, and failure dismisses the loading dialog and shows a
 * network error toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SubmitRequestListener
  implements HttpRequestListener
{
  final CMSessionQAndAActivity owner;

  SubmitRequestListener(CMSessionQAndAActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    // Uses dismissLoadingDialog rather than stopLoading2, matching how SubmitCallback closes the
    // same dialog on the success path.
    this.owner.dismissLoadingDialog();
    ToastHelper.showMessage(this.owner, "操作失败，请检查网络");
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    AsyncTaskRunner.runAsync(new SubmitArticleParser(this, AppUtils.removeFunctionWrapper(response, "null")), new SubmitCallback(this));
  }
}
