/*
 * Applies the parsed login reply. Status 1 stores the member id, member type, mType, remembered
 * phone, password and login type "0" in LoginSession, then calls onLoginSuccess. Status 2 reports
 * a wrong password and status 3 an unknown user. Any other status, or a null result, shows a
 * generic failure message. The loading indicator is stopped on every path, including after a
 * caught exception.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SessionPhoneLoginResultCallback implements ResultCallback {
    final SessionPhoneLoginResponseListener owner;
    private final String password;
    private final String phone;

    SessionPhoneLoginResultCallback(SessionPhoneLoginResponseListener owner, String phone, String password) {
        this.owner = owner;
        this.phone = phone;
        this.password = password;
    }

    public final void callback(Object res) {
        try {
            if (res != null) {
                AppsArticle response = (AppsArticle) res;
                int status = AppUtils.toInteger(response.getStatus());
                if (status == 1) {
                    String memberId = response.getMemberId();
                    String memberType = response.getMemberType();
                    String mtype = response.getmType();
                    // All session values are written before onLoginSuccess runs, so anything it
                    // reads from LoginSession already reflects this login.
                    LoginSession.setCurrentMemberId(this.owner.activity.getApplicationContext(), memberId);
                    LoginSession.setCurrentMemberType(this.owner.activity.getApplicationContext(), memberType);
                    LoginSession.setCurrentMType(this.owner.activity.getApplicationContext(), mtype);
                    LoginSession.saveRememberPassword(this.owner.activity.getApplicationContext(), this.phone, true);
                    LoginSession.setCurrentUser(this.owner.activity.getApplicationContext(), this.password);
                    LoginSession.login(this.owner.activity.getApplicationContext(), "" + this.password);
                    LoginSession.setCurrentLoginType(this.owner.activity.getApplicationContext(), "0");

                    this.owner.activity.onLoginSuccess();
                } else if (status == 2) {
                    ToastHelper.showMessage(this.owner.activity, "密码不正确");
                } else if (status == 3) {
                    ToastHelper.showMessage(this.owner.activity, "用户不存在");
                } else {
                    ToastHelper.showMessage(this.owner.activity, "登录失败");
                }
            } else {
                ToastHelper.showMessage(this.owner.activity, "登录失败");
            }
        }
        catch (Exception e) {
            // Exceptions are only logged, for example a ClassCastException when res is not an
            // AppsArticle. The stopLoading2 call below still runs, so the spinner never stays up.
            e.printStackTrace();
        }
        this.owner.activity.stopLoading2();
    }
}
