/*
 * Acts on the parsed send-code response for the first phone step. Status 0 confirms the SMS and
 * starts the countdown. Status 1 means the number is already registered, so the user is sent back
 * with the phone number. Statuses 2 and 3 show limit and invalid-request messages, and anything
 * else asks the user to retry.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.app.Activity;
import android.content.Intent;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PhoneStep1SendCodeResultCallback implements ResultCallback {
    private final String phone;
    final SendCodeHttpCallback owner;

    PhoneStep1SendCodeResultCallback(SendCodeHttpCallback owner, String phone) {
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public void callback(Object returnObj) {
        // Loading stops before any branch, so it closes even if the cast below throws.
        owner.activity.stopLoading2();
        try {
            if (returnObj != null) {
                AppsArticle article = (AppsArticle) returnObj;
                int status = AppUtils.toInteger(article
                        .getStatus());
                if (status == 0) {
                    owner.activity.showAlert(
                            "短信验证码已发送",
                            "确定");
                    //开始倒计时
                    owner.activity.startCountdown();
                } else if (status == 1) {
                    // 已经注册
                    ToastHelper.showMessage(owner.activity,
                            "该手机已注册\n为您转到登录页");
                    // The activity's own launch intent is reused as the result, so it carries its
                    // original extras plus phone and isRegisterDone=false for the caller.
                    Intent intent = owner.activity.getIntent();
                    intent.putExtra("phone", phone);
                    intent.putExtra("isRegisterDone", false);
                    owner.activity.setResult(Activity.RESULT_OK, intent);
                    owner.activity.finish();
                } else if (status == 2) {
                    ToastHelper.showMessage(owner.activity,
                            "验证码发送次数已满\n请明天再试");
                } else if (status == 3) {
                    ToastHelper.showMessage(owner.activity,
                            "非法请求");
                } else {
                    ToastHelper.showMessage(owner.activity,
                            "发送失败,请重试");
                }
            } else {
                ToastHelper.showMessage(owner.activity,
                        "发送失败,请重试");
            }
        } catch (Exception e) {
            // Exceptions are only logged; no message is shown in that case.
            e.printStackTrace();
        }
    }


}
