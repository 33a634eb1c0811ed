/*
 * Acts on the AppsArticle parsed from the CMSessionLoginActivity server login response and
 * branches on its status. Status 1 stores the member ID, member type and mType in LoginSession,
 * clears the remembered password, logs in under the owner's open ID with the account as login
 * type, and then finishes login. Status 2 asks the owner to fetch third-party user info, which
 * leads to the user-info listeners and registration. Any other status, or a null article, shows a
 * login-failed toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@SuppressWarnings("unused")
final class LoginResultCallback implements ResultCallback {
    final LoginHttpCallback parent;
    private final String account;

    LoginResultCallback(final LoginHttpCallback parent, final String account) {
        this.parent = parent;
        this.account = account;
    }

    @Override
    public void callback(final Object article) {
        // Loading stops first, so every outcome, including an exception caught below, leaves the
        // indicator off.
        parent.owner.stopLoading2();

        try {
            if (article != null) {
                final AppsArticle appsArticle = (AppsArticle) article;
                // The status text is converted to an int; any value other than 1 or 2 falls
                // through to the failure toast.
                final int status = AppUtils.toInteger(appsArticle.getStatus());
                if (status == 1) {
                    // 获取用户信息
                    final String memberId = appsArticle.getMemberId();
                    final String memberType = appsArticle.getMemberType();
                    String mType = appsArticle.getmType();
                    LoginSession.setCurrentMemberId(parent.owner.getApplicationContext(), memberId);
                    LoginSession.setCurrentMemberType(parent.owner.getApplicationContext(), memberType);
                    // An empty password with a false remember flag is saved, so this login leaves
                    // no remembered password behind.
                    LoginSession.saveRememberPassword(parent.owner.getApplicationContext(), "", false);
                    LoginSession.setCurrentMType(parent.owner.getApplicationContext(), mType);

                    // Appending "" turns a null openid into the text "null" instead of passing
                    // null; the same applies to account below.
                    LoginSession.login(parent.owner.getApplicationContext(), parent.owner.openid + "");
                    LoginSession.setCurrentUser(parent.owner.getApplicationContext(), parent.owner.openid + "");
                    LoginSession.setCurrentLoginType(parent.owner.getApplicationContext(), account + "");

                    // 登录成功
                    parent.owner.finishLogin();
                } else if (status == 2) {
                    // 获取第三方用户信息
                    parent.owner.fetchUserInfo();
                } else {
                    ToastHelper.showMessage(parent.owner, "登录失败");
                }
            } else {
                ToastHelper.showMessage(parent.owner, "登录失败");
            }
        } catch (Exception e) {
            // Any exception, such as a ClassCastException when the result is not an AppsArticle,
            // is only printed and no toast is shown.
            e.printStackTrace();
        }
    }
}
