/*
 * Interprets the parsed save or publish response on the project editing screen: status 1 hands the
 * article to onPublishSuccess, any other outcome shows a failure toast worded for editing or
 * publishing, and loading stops afterwards on every path.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectSaveCallback
  implements ResultCallback
{
  final ProjectSaveRequestListener owner;
  private final boolean publish;

  ProjectSaveCallback(ProjectSaveRequestListener owner, boolean publish)
  {
    this.owner = owner;
    this.publish = publish;
  }

  @Override
  public final void callback(Object result)
  {
    try
    {
      if (result != null)
      {
        AppsArticle localAppsArticle = (AppsArticle)result;
        // getStatus goes through AppUtils.toInteger; an exception here, such as a failed cast, is
        // caught below, so no toast appears but loading still stops.
        int i = AppUtils.toInteger(localAppsArticle.getStatus()).intValue();
        if (i == 1)
        {
          this.owner.owner.onPublishSuccess(localAppsArticle, this.publish);
        }
        else if (i == 2)
        {
          // status 2: a project has already been published
          ToastHelper.showMessage(this.owner.owner, this.owner.owner.isEditing ? "保存失败" : "发布失败\n您已发布过项目");
        }
        else
        {
          ToastHelper.showMessage(this.owner.owner, this.owner.owner.isEditing ? "保存失败" : "发布失败");
        }
      }
      else
      {
        ToastHelper.showMessage(this.owner.owner, this.owner.owner.isEditing ? "保存失败" : "发布失败");
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    this.owner.owner.stopLoading2();
  }
}
