/*
 * Acts on the parsed registration response: status 1 stores the new member's id, types and login
 * details in LoginSession and calls onRegisterSuccess, while statuses 2 and 3, any other status, a
 * null result or an exception each end in a toast. The loading indicator is stopped after the try
 * block on every path. The username and password come from the listener that started the request.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class RegisterCallback
  implements ResultCallback
{
  final RegisterRequestListener parent;
  private final String username;
  private final String password;

  RegisterCallback(RegisterRequestListener parent, String username, String password)
  {
    this.parent = parent;
    this.username = username;
    this.password = password;
  }

  @Override
  public final void callback(Object result)
  {
    String memberId;
    String memberType;
    String mType;
    try
    {
      if (result != null)
      {
        AppsArticle localAppsArticle = (AppsArticle)result;
        int status = AppUtils.toInteger(localAppsArticle.getStatus()).intValue();
        // Status 1 is success; codes 2 and 3 map to a verification-code error and an
        // already-registered error, and every other value to a generic failure.
        if (status == 1)
        {
          memberId = localAppsArticle.getId();
          memberType = localAppsArticle.getMemberType();
          mType = localAppsArticle.getmType();
          // Member type, id and mType come from the response, while the user, login value and
          // login type come from the owner's openid and loginType, so these are recorded first
          // even when the block below overrides some of them.
          LoginSession.setCurrentMemberType(this.parent.owner.getApplicationContext(), memberType);
          LoginSession.setCurrentMemberId(this.parent.owner.getApplicationContext(), memberId);
          LoginSession.setCurrentUser(this.parent.owner.getApplicationContext(), this.parent.owner.openid);
          LoginSession.setCurrentMType(this.parent.owner.getApplicationContext(), mType);
          LoginSession.saveRememberPassword(this.parent.owner.getApplicationContext(), "", true);
          LoginSession.login(this.parent.owner.getApplicationContext(), "" + this.parent.owner.openid);
          LoginSession.setCurrentLoginType(this.parent.owner.getApplicationContext(), new StringBuilder(String.valueOf(this.parent.owner.loginType)).toString());
          // when coming from the login screen, the account credentials replace the third-party login
          if (this.parent.owner.detail.isFromLogin())
          {
            // These calls overwrite the remembered name, current user, login value and login type
            // set above, with the login type fixed to "0".
            LoginSession.saveRememberPassword(this.parent.owner.getApplicationContext(), this.username, true);
            LoginSession.setCurrentUser(this.parent.owner.getApplicationContext(), this.password);
            LoginSession.login(this.parent.owner.getApplicationContext(), "" + this.password);
            LoginSession.setCurrentLoginType(this.parent.owner.getApplicationContext(), "0");
          }
          this.parent.owner.onRegisterSuccess();
        }
        else if (status == 2)
        {
          ToastHelper.showMessage(this.parent.owner, "验证码出错");
        }
        else if (status == 3)
        {
          ToastHelper.showMessage(this.parent.owner, "用户已存在，请勿重复注册");
        }
        else
        {
          ToastHelper.showMessage(this.parent.owner, "注册失败");
        }
      }
      else
      {
        ToastHelper.showMessage(this.parent.owner, "注册失败");
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      ToastHelper.showMessage(this.parent.owner, "注册失败");
    }
    this.parent.owner.stopLoading2();
  }
}
