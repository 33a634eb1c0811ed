/*
 * Acts on the parsed code-check result by its status number. 0 opens
 * CMSessionForgetPasswordStep2Activity for result with the activity's phone, 1 reports an
 * unregistered phone and 2 a wrong code. Any other status, or a null result, shows a generic
 * failure toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ForgetPasswordStep15ResultCallback implements ResultCallback {
    final ForgetPasswordStep15HttpHandler parent;

    ForgetPasswordStep15ResultCallback(ForgetPasswordStep15HttpHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void callback(Object article) {
        try {
            if (article != null) {
                AppsArticle resultArticle = (AppsArticle) article;
                int status = AppUtils.toInteger(resultArticle.getStatus());
                // These status meanings differ from ForgetPasswordStep1ResultCallback, where 0
                // means unregistered and 1 means go on to step 2.
                if (status == 0) {
                    Intent intent = new Intent(this.parent.activity, CMSessionForgetPasswordStep2Activity.class);
                    intent.putExtra("phone", this.parent.activity.phone);
                    this.parent.activity.startActivityForResult(intent, 0);
                } else if (status == 1) {
                    ToastHelper.showMessage(this.parent.activity, "该手机未注册");
                } else if (status == 2) {
                    ToastHelper.showMessage(this.parent.activity, "验证码出错");
                } else {
                    ToastHelper.showMessage(this.parent.activity, "验证失败,请重试");
                }
            } else {
                ToastHelper.showMessage(this.parent.activity, "验证失败,请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Placed after the try block, so loading stops on every branch, including a caught
        // exception.
        this.parent.activity.stopLoading2();
    }
}
