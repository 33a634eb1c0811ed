/*
 * Acts on the parsed verify-code response: status 1 moves the activity to step 2, status 2 reports
 * a wrong code, and any other status or a null result asks the user to retry.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PhoneStep1VerifyCodeResultCallback implements ResultCallback {
    final VerifyCodeHttpCallback owner;

    PhoneStep1VerifyCodeResultCallback(VerifyCodeHttpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void callback(Object returnObj) {
        // Stopped before branching so the indicator closes whatever the outcome, including a
        // caught exception.
        owner.activity.stopLoading2();
        try {
            if (returnObj != null) {
                AppsArticle article = (AppsArticle) returnObj;
                int status = AppUtils.toInteger(article.getStatus());
                if (status == 1) {
                    // 认证成功了
                    owner.activity.goToStep2();
                } else if (status == 2) {
                    // 验证码错误
                    ToastHelper.showMessage(owner.activity,
                            "验证码出错");
                } else {
                    ToastHelper.showMessage(owner.activity,
                            "验证失败，请重试");
                }
            } else {
                ToastHelper.showMessage(owner.activity,
                        "验证失败，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
