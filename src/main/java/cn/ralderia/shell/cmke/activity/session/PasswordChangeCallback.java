/*
 * Acts on the AppsArticle parsed from the forget-password step-two request. Status 1 shows a toast
 * saying the new password is active and finishes the activity after a delay. Status 2 reports a
 * verification code error. Any other status, or a null article, reports a failed change.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

@SuppressWarnings("unused")
final class PasswordChangeCallback implements ResultCallback {
    final ForgetPasswordStep2HttpHandler parent;

    PasswordChangeCallback(final ForgetPasswordStep2HttpHandler parent) {
        this.parent = parent;
    }

    @Override
    public void callback(final Object article) {

        try {
            if (article != null) {
                final AppsArticle appsArticle = (AppsArticle) article;
                // The status text is converted to an int; only 1 and 2 get their own messages.
                final int status = AppUtils.toInteger(appsArticle.getStatus());
                if (status == 1) {
                    ToastHelper.showMessage(parent.activity, "新密码已生效\n请牢记！");
                    parent.activity.finishDelayed();
                } else if (status == 2) {
                    ToastHelper.showMessage(parent.activity, "验证码出错");
                } else {
                    ToastHelper.showMessage(parent.activity, "修改失败，请重试");
                }
            } else {
                ToastHelper.showMessage(parent.activity, "修改失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Loading stops after the try block, so it also runs when an exception was caught and
        // printed.
        parent.activity.stopLoading2();
    }
}
