/*
 * Acts on the parsed submission response: status 1 shows a success confirmation dialog and makes
 * the list reload, other results show a centred retry toast, and the loading dialog is dismissed
 * on every path.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SubmitCallback
  implements ResultCallback
{
  final SubmitRequestListener parent;

  SubmitCallback(SubmitRequestListener parent)
  {
    this.parent = parent;
  }

  @Override
  public final void callback(Object result)
  {
    try
    {
      if (result != null)
      {
        // An exception from the cast or status conversion is printed and swallowed, so no message
        // appears but the loading dialog is still dismissed.
        int i = AppUtils.toInteger(((AppsArticle)result).getStatus()).intValue();
        if (i == 1)
        {
          this.parent.owner.showConfirmDialog("付出总有回报，恭喜你提交成功^_^", "确定");
          this.parent.owner.listView.setMoreLoading(true);
          this.parent.owner.listView.refreshAfterDelay(0L);
        }
        else
        {
          ToastHelper.showCenteredMessage(this.parent.owner, "保存失败，请重试");
        }
      }
      else
      {
        ToastHelper.showCenteredMessage(this.parent.owner, "保存失败，请重试");
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    this.parent.owner.dismissLoadingDialog();
  }
}
