/*
 * Reports a parsed change-password response by its status. Status 1 shows success and clears the
 * inputs, 2 reports a wrong old password, and a null result shows a failure toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ChangePasswordResultCallback implements ResultCallback {
	final ChangePasswordRequestCallback owner;

	ChangePasswordResultCallback(ChangePasswordRequestCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void callback(Object result) {
		try {

			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				int status = AppUtils.toInteger(article.getStatus());
				if (status == 1) {
					ToastHelper.showMessage(owner.activity, "修改成功");
					owner.activity.clearInputs();
				} else if (status == 2) {
					ToastHelper.showMessage(owner.activity, "旧密码错误");
				}
			} else {
				ToastHelper.showMessage(owner.activity, "修改失败");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Outside the try, so loading ends even if the cast or status conversion throws.
		owner.activity.stopLoading2();
	}
}
