/*
 * Acts on the status of the code-sending result. 1 opens CMSessionForgetPasswordStep2Activity for
 * result with the captured phone, 0 reports an unregistered phone, 2 a full daily send limit and 3
 * an illegal request. Any other status, or a null result, shows a send-failure toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ForgetPasswordStep1ResultCallback implements ResultCallback {
    /**
     * Phone number passed on to step 2; it comes from the HTTP handler, not from the activity.
     */
    private final String phone;
    final ForgetPasswordStep1HttpHandler parent;

    ForgetPasswordStep1ResultCallback(ForgetPasswordStep1HttpHandler parent, String phone) {
        this.parent = parent;
        this.phone = phone;
    }

    @Override
    public final void callback(Object article) {
        try {
            if (article != null) {
                AppsArticle resultArticle = (AppsArticle) article;
                int status = AppUtils.toInteger(resultArticle.getStatus());
                if (status == 0) {
                    ToastHelper.showMessage(this.parent.activity, "该手机未注册");
                } else if (status == 1) {
                    Intent intent = new Intent(this.parent.activity, CMSessionForgetPasswordStep2Activity.class);
                    intent.putExtra("phone", this.phone);
                    this.parent.activity.startActivityForResult(intent, 0);
                } else if (status == 2) {
                    ToastHelper.showMessage(this.parent.activity, "验证码发送次数已满\n请明天再试");
                } else if (status == 3) {
                    ToastHelper.showMessage(this.parent.activity, "非法请求");
                } else {
                    ToastHelper.showMessage(this.parent.activity, "发送失败,请重试");
                }
            } else {
                ToastHelper.showMessage(this.parent.activity, "发送失败,请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Placed after the try block, so loading stops whichever branch ran or exception was
        // caught.
        this.parent.activity.stopLoading2();
    }
}
