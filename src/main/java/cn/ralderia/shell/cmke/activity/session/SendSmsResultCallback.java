/*
 * Handles the parsed SMS send reply, with status 0 as success, unlike the registration replies.
 * Success shows a "code sent" alert and starts the countdown; other codes show toasts.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/** Applies the SMS sending result after parsing. */
final class SendSmsResultCallback implements ResultCallback {

	final SendSmsRequestListener owner;

	SendSmsResultCallback(SendSmsRequestListener owner) {
		this.owner = owner;
	}

	@Override
	public void callback(Object result) {
		// Stopped first, so every branch below, including exceptions, leaves the indicator off.
		owner.activity.stopLoading2();
		try {
			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				String status = article.getStatus();

				int code = AppUtils.toInteger(status);
				if (code == 0) {
					owner.activity.showAlert("短信验证码已发送", "确定");
					owner.activity.startCountdown();

				} else if (code == 1) {
					// Whatever loginType holds, the toast says the phone is already registered and
					// asks for another number.
					if (AppUtils.isEqualTrimmed(owner.activity.loginType, "0")) {

						ToastHelper.showMessage(owner.activity,
								"该手机已注册\n请换一个吧");
					} else {
						ToastHelper.showMessage(owner.activity,
								"该手机已注册\n请换一个吧");
					}
				} else if (code == 2) {
					// Code 2 means the daily send limit is reached, code 3 an illegal request, and
					// anything else a failed send.
					ToastHelper.showMessage(owner.activity,
							"短信发送次数已满\n请明天再试");
				} else if (code == 3) {
					ToastHelper.showMessage(owner.activity, "非法请求");

				} else {
					ToastHelper.showMessage(owner.activity, "发送失败,请重试");
				}
			} else {
				ToastHelper.showMessage(owner.activity, "发送失败,请重试");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
