/*
 * Handles the parsed verification reply: status 1 goes on to submitRegister, status 2 shows a
 * wrong-code toast, and anything else shows "verification failed, please retry".
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/** Applies the verification result after parsing. */
final class VerifyResultCallback implements ResultCallback {

	final VerifyRequestListener owner;

	VerifyResultCallback(VerifyRequestListener owner) {
		this.owner = owner;
	}

	@Override
	public void callback(Object result) {
		// Stopped before the branches, so the indicator is already off when submitRegister runs.
		owner.activity.stopLoading2();
		try {
			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				String status = article.getStatus();

				int code = AppUtils.toInteger(status);
				if (code == 1) {
					owner.activity.submitRegister();
				} else if (code == 2) {
					ToastHelper.showMessage(owner.activity, "验证码出错");
				} else {
					ToastHelper.showMessage(owner.activity, "验证失败，请重试");
				}
			} else {
				ToastHelper.showMessage(owner.activity, "验证失败，请重试");
			}
		} catch (Exception e) {
			// A failed cast or other exception is only logged, with no toast shown.
			e.printStackTrace();
		}
	}

}
