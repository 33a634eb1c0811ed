/*
 * Acts on a parsed send-code response by its status. Status 0 reveals the code input, calls
 * startUpdate, sets the countdown to 60 and disables the code button. Statuses 1 to 3 each show
 * their own alert or toast. Any other status, or a null result, shows a retry toast. Loading stops
 * at the end in every case.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SendCodeResultCallback implements ResultCallback {
	final SendCodeRequestCallback owner;

	SendCodeResultCallback(SendCodeRequestCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(Object result) {
		try {

			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				int status = AppUtils.toInteger(article.getStatus());
				if (status == 0) {
					//发送成功
					owner.activity.codeLayout.setVisibility(View.VISIBLE);
					// CountdownHandler later re-enables the button when the countdown reaches 0
					// and calls startUpdate(false, 0, 0).
					owner.activity.startUpdate(true, 1000, 1000);

					owner.activity.countdown = 60;
					
					owner.activity.codeButton.setEnabled(false);
					// Example: the button reads "60s" at once, before any handler message arrives.
					owner.activity.codeButton.setText(owner.activity.countdown + "s");
				}else if (status == 1) {
					//用户被绑定过
					owner.activity.showAlert("亲啊，貌似该号码绑定过哦！","换个号码");
				}else if (status == 2) {
					//超过次数
					ToastHelper.showMessage(owner.activity, "短信发送次数已满\n请明天再试");
				}else if (status == 3) {
					//非法请求
					ToastHelper.showMessage(owner.activity, "非法请求");
				}else {
					ToastHelper.showMessage(owner.activity, "发送失败，请重试");
				}

			} else {
				ToastHelper.showMessage(owner.activity, "发送失败，请重试");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Outside the try, so loading ends even when the cast or status conversion throws.
		owner.activity.stopLoading2();
	}
}
