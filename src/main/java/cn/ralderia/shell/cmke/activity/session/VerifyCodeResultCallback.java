/*
 * Acts on a parsed verify-code response by its status. Status 1 reveals both container layouts and
 * calls initRightListener(false). Status 2 shows an alert. Any other status, or a null result,
 * shows a retry toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class VerifyCodeResultCallback implements ResultCallback {
	final VerifyCodeRequestCallback owner;

	VerifyCodeResultCallback(VerifyCodeRequestCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(Object result) {
		try {

			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				int status = AppUtils.toInteger(article.getStatus());
				if (status == 1) {
					owner.activity.containerLayout1.setVisibility(View.VISIBLE);
					owner.activity.containerLayout2.setVisibility(View.VISIBLE);
					// The containers are made visible before initRightListener is called with
					// false.
					owner.activity.initRightListener(false);
				}else if (status == 2) {
					//验证码不匹配
					owner.activity.showAlert("你确认验证码填对了吗？","重新填写");
				}else {
					//未知原因
					ToastHelper.showMessage(owner.activity, "验证失败，请重试");
				}

			} else {
				ToastHelper.showMessage(owner.activity, "验证失败，请重试");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Outside the try, so loading ends after every outcome, including exceptions.
		owner.activity.stopLoading2();
	}
}
