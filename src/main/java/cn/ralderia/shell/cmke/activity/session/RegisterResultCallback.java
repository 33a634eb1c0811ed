/*
 * Applies the parsed openid registration reply. Status 1 writes member type, id, user, mType,
 * remembered password and login type to LoginSession, logs in, and calls onRegisterSuccess. Status
 * 2 means a wrong verification code, 3 an existing user, and anything else a failure, each shown
 * as a toast. The loading indicator is stopped last, whatever the outcome.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/** Applies the registration result after parsing. */
final class RegisterResultCallback implements ResultCallback {

	private final String token;
	final OpenidRegisterRequestListener owner;

	RegisterResultCallback(OpenidRegisterRequestListener owner, String token) {
		this.owner = owner;
		this.token = token;
	}

	@Override
	public void callback(Object result) {
		try {
			if (result != null) {
				AppsArticle article = (AppsArticle) result;
				String status = article.getStatus();
				// The status string becomes an int so the branches below can match codes 1, 2 and
				// 3.
				int code = AppUtils.toInteger(status);
				if (code == 1) {
					String onlyId = article.getId();
					String memberType = article.getMemberType();
					String mType = article.getmType();
					LoginSession.setCurrentMemberType(
							owner.activity.getApplicationContext(), memberType);
					LoginSession.setCurrentMemberId(
							owner.activity.getApplicationContext(), onlyId);
					// By default the openid is the stored user and login name, with an empty
					// remembered password.
					LoginSession.setCurrentUser(
							owner.activity.getApplicationContext(),
							owner.activity.openid);
					LoginSession.setCurrentMType(
							owner.activity.getApplicationContext(), mType);
					LoginSession.saveRememberPassword(
							owner.activity.getApplicationContext(), "", true);
					LoginSession.login(owner.activity.getApplicationContext(),
							"" + owner.activity.openid);
					// The login type is stored as the text of accreditType, for example "3" for an
					// accreditType of 3.
					LoginSession
							.setCurrentLoginType(
									owner.activity.getApplicationContext(),
									new StringBuilder(
											String.valueOf(owner.activity.accreditType))
											.toString());

					// Coming from login, the values just written are overwritten: the user's
					// password is remembered, the token becomes user and login name, and the login
					// type is "0".
					if (owner.activity.fromLogin) {
						LoginSession.saveRememberPassword(
								owner.activity.getApplicationContext(),
								owner.activity.password, true);
						LoginSession.setCurrentUser(
								owner.activity.getApplicationContext(),
								this.token);
						LoginSession.login(
								owner.activity.getApplicationContext(), ""
										+ this.token);
						LoginSession.setCurrentLoginType(
								owner.activity.getApplicationContext(), "0");
					}
					owner.activity.onRegisterSuccess();
				} else if (code == 2) {
					// The toasts read "verification code wrong", "user already exists, do not
					// register again" and "registration failed".
					ToastHelper.showMessage(owner.activity, "验证码出错");
				} else if (code == 3) {
					ToastHelper.showMessage(owner.activity, "用户已存在，请勿重复注册");
				} else {
					ToastHelper.showMessage(owner.activity, "注册失败");
				}
			} else {
				ToastHelper.showMessage(owner.activity, "注册失败");
			}
		} catch (Exception e) {
			// Any exception, such as a failed cast of result, is only logged, so the code still
			// reaches stopLoading2.
			e.printStackTrace();
		}

		// Runs after every branch, so the loading indicator never stays on after a reply.
		owner.activity.stopLoading2();
	}

}
