/*
 * Applies the parsed phone registration result from step 3. Status 1 stores the new member in
 * LoginSession and calls finishRegistration; statuses 2 and 3 report a wrong code or an existing
 * user; any other status or a null result reports failure. Loading stops afterwards on every path.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PhoneStep3RegisterResultCallback implements ResultCallback {
    private final String phone;
    final RegisterHttpCallback owner;

    PhoneStep3RegisterResultCallback(RegisterHttpCallback owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void callback(Object returnObj) {
        try {
            if (returnObj != null) {
                AppsArticle article = (AppsArticle) returnObj;
                int status = AppUtils.toInteger(article.getStatus());
                if (status == 1) {
                    // 注册成功了
                    String id = article.getId();
                    String type = article.getMemberType();
                    String mType = article.getmType();
                    // The first pass logs in with the activity's openid and loginType and
                    // remembers an empty password.
                    LoginSession.setCurrentMemberType(owner.activity.getApplicationContext(), type);
                    LoginSession.setCurrentMemberId(owner.activity.getApplicationContext(), id);
                    LoginSession.setCurrentUser(owner.activity.getApplicationContext(), owner.activity.openid);
                    LoginSession.setCurrentMType(owner.activity.getApplicationContext(), mType);
                    LoginSession.saveRememberPassword(owner.activity.getApplicationContext(), "", true);
                    LoginSession.login(owner.activity.getApplicationContext(), owner.activity.openid + "");// 写入当前用户
                    LoginSession.setCurrentLoginType(owner.activity.getApplicationContext(), owner.activity.loginType + "");
                    // From the login screen the phone account overrides that: password, user,
                    // login and login type "0" are rewritten after the openid values, so they win.
                    if(owner.activity.fromLogin){
                        LoginSession.saveRememberPassword(owner.activity.getApplicationContext(), owner.activity.password, true);
                        LoginSession.setCurrentUser(owner.activity.getApplicationContext(), phone);
                        LoginSession.login(owner.activity.getApplicationContext(), phone + "");// 写入当前用户
                        LoginSession.setCurrentLoginType(owner.activity.getApplicationContext(), "0");
                    }
                    // Called only after all session writes, so the next step sees the stored
                    // member.
                    owner.activity.finishRegistration();
                } else if (status == 2) {
                    // 验证码出错
                    ToastHelper.showMessage(owner.activity,
                            "验证码出错");
                } else if (status == 3) {
                    ToastHelper.showMessage(owner.activity,
                            "用户已存在，请勿重复注册");
                } else {
                    ToastHelper.showMessage(owner.activity,
                            "注册失败");
                }
            } else {
                ToastHelper.showMessage(owner.activity,
                        "注册失败");
            }
        } catch (Exception e) {
            // A failed cast or session write is only logged; stopLoading2 still follows.
            e.printStackTrace();
        }
        owner.activity.stopLoading2();
    }
}
