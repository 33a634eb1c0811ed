/*
 * Receives the server reply to the registration request; success runs RegisterArticleParser and
 * then RegisterCallback through AsyncTaskRunner, carrying the username and password along, and
 * failure stops loading and shows a network error toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class RegisterRequestListener
  implements HttpRequestListener
{
  final CMSessionRegister2Activity owner;
  private final String username;
  private final String password;

  RegisterRequestListener(CMSessionRegister2Activity owner, String username, String password)
  {
    this.owner = owner;
    this.username = username;
    this.password = password;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    // Failure stops loading here because no callback runs on this path; on success
    // RegisterCallback stops it after acting on the result.
    this.owner.stopLoading2();
    ToastHelper.showMessage(this.owner, "注册失败，请检查网络");
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    AsyncTaskRunner.runAsync(new RegisterArticleParser(this, AppUtils.removeFunctionWrapper(response, "null")), new RegisterCallback(this, this.username, this.password));
  }
}
