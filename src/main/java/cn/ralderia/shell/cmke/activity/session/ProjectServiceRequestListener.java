/*
 * Handles the reply to the project-service request: success strips the response wrapper and runs
 * ProjectServiceParser and then ProjectServiceCallback through AsyncTaskRunner, and failure stops
 * loading and shows a network error toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ProjectServiceRequestListener
  implements HttpRequestListener
{
  final CMSessionProjectEditingActivity owner;

  ProjectServiceRequestListener(CMSessionProjectEditingActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    this.owner.stopLoading2();
    ToastHelper.showMessage(this.owner, "操作失败，请检查网络");
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    // Loading is not stopped here; ProjectServiceCallback stops it after parsing, so the indicator
    // stays up until the text is shown.
    AsyncTaskRunner.runAsync(new ProjectServiceParser(this, AppUtils.removeFunctionWrapper(response, "null")), new ProjectServiceCallback(this));
  }
}
