/*
 * Receives the server reply to a project save or publish; success runs ProjectArticleParser and
 * then ProjectSaveCallback through AsyncTaskRunner, while failure stops loading and shows a
 * network error toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ProjectSaveRequestListener
  implements HttpRequestListener
{
  final CMSessionProjectEditingActivity owner;
  private final boolean publish;

  ProjectSaveRequestListener(CMSessionProjectEditingActivity owner, boolean publish)
  {
    this.owner = owner;
    this.publish = publish;
  }

  @Override
  public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
  {
    this.owner.stopLoading2();
    // isEditing selects the save-failed wording over the publish-failed wording, matching the
    // choice ProjectSaveCallback makes for its own messages.
    if (this.owner.isEditing)
    {
      ToastHelper.showMessage(this.owner, "保存失败，请检查网络");
      return;
    }
    ToastHelper.showMessage(this.owner, "发布失败，请检查网络");
  }

  @Override
  public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
  {
    AsyncTaskRunner.runAsync(new ProjectArticleParser(this, AppUtils.removeFunctionWrapper(response, "null")), new ProjectSaveCallback(this, this.publish));
  }
}
