/*
 * Acts on the parsed registration reply once the background parse has finished. On status 1 it
 * stores the member type and id from the reply, and the phone and password from the activity, in
 * LoginSession. It then logs in and tells the activity that registration succeeded. Statuses 2 and
 * 3, any other value and a null reply each show a toast and re-enable the register button; an
 * exception only re-enables it.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class RegisterResultHandler implements ResultCallback {
	final RegisterStep2RequestListener outer;

	RegisterResultHandler(RegisterStep2RequestListener outer) {
		super();
		this.outer = outer;
	}

	@Override
	public final void callback(Object o) {
		try {
			if (o != null) {
				AppsArticle app = (AppsArticle) o;
				int code = AppUtils.toInteger(app.getStatus());
				if (code == 1) {
					String userId = app.getId();
					String memberType = app.getMemberType();
					// The type and id come from the reply, but the phone and password are read
					// from the activity's fields at this moment.
					LoginSession.setCurrentMemberType(
							outer.activity.getApplicationContext(), memberType);
					LoginSession.setCurrentMemberId(
							outer.activity.getApplicationContext(), userId);
					LoginSession.setCurrentUser(
							outer.activity.getApplicationContext(),
							outer.activity.phone);
					LoginSession.saveRememberPassword(
							outer.activity.getApplicationContext(),
							outer.activity.password, true);
					// Concatenating with "" hands login a String, whatever the declared type of
					// phone.
					LoginSession.login(outer.activity.getApplicationContext(),
							"" + outer.activity.phone);
					outer.activity.onRegisterSuccess();
				} else if (code == 2) {
					ToastHelper.showMessage(outer.activity, "验证码出错");
					outer.activity.registerButton.setEnabled(true);
				} else if (code == 3) {
					ToastHelper.showMessage(outer.activity, "手机号码已存在，请勿重复注册");
					outer.activity.registerButton.setEnabled(true);
				} else {
					ToastHelper.showMessage(outer.activity, "注册失败");
					outer.activity.registerButton.setEnabled(true);
				}
			} else {
				ToastHelper.showMessage(outer.activity, "注册失败");
				outer.activity.registerButton.setEnabled(true);
			}
		} catch (Exception e) {
			// Any exception, such as a ClassCastException when the reply is not an AppsArticle, is
			// printed and the button re-enabled, with no toast.
			e.printStackTrace();
			outer.activity.registerButton.setEnabled(true);
		}
		// This sits outside the try, so the loading indicator is stopped on success, on every
		// error status and after an exception.
		outer.activity.stopLoading2();
	}
}
