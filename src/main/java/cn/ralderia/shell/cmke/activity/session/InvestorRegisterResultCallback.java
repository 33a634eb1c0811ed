/*
 * Handles the parsed investor registration reply as an AppsArticle whose status decides the
 * outcome. On success it writes the new member's session into LoginSession and finishes
 * registration; each failure shows a toast.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.LoginSession;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InvestorRegisterResultCallback implements cn.ralderia.shell.cmke.util.ResultCallback {
	final InvestorRegisterRequestListener	owner;
	private final String					accountName;

	InvestorRegisterResultCallback(InvestorRegisterRequestListener owner, String accountName) {
		this.owner = owner;
		this.accountName = accountName;
	}

	@Override
	public final void callback(Object obj) {
		// Any exception, including a ClassCastException when obj is not an AppsArticle, is only
		// printed, so loading is still hidden below.
		try {
			if (obj != null) {
				AppsArticle appsarticle = (AppsArticle) obj;
				// Status 1 is success, 2 a wrong verification code and 3 an already registered
				// user. Any other value, like a null reply, shows a plain registration-failed
				// toast.
				int status = AppUtils.toInteger(appsarticle.getStatus());
				if (status == 1) {
					String memberId = appsarticle.getId();
					String memberType = appsarticle.getMemberType();
					String mType = appsarticle.getmType();
					LoginSession.setCurrentMemberType(owner.owner.getApplicationContext(), memberType);
					LoginSession.setCurrentMemberId(owner.owner.getApplicationContext(), memberId);
					LoginSession.setCurrentUser(owner.owner.getApplicationContext(), owner.owner.openid);
					LoginSession.setCurrentMType(owner.owner.getApplicationContext(), mType);
					LoginSession.saveRememberPassword(owner.owner.getApplicationContext(), "", true);
					LoginSession.login(owner.owner.getApplicationContext(), owner.owner.openid + "");
					LoginSession.setCurrentLoginType(owner.owner.getApplicationContext(), owner.owner.loginType + "");
					// When registration started from login, these calls run after the openid ones.
					// That order replaces the saved password, current user and login name with the
					// password and accountName, and sets the login type to "0".
					if (owner.owner.fromLogin) {
						LoginSession.saveRememberPassword(owner.owner.getApplicationContext(), owner.owner.password, true);
						LoginSession.setCurrentUser(owner.owner.getApplicationContext(), accountName);
						LoginSession.login(owner.owner.getApplicationContext(), accountName + "");
						LoginSession.setCurrentLoginType(owner.owner.getApplicationContext(), "0");
					}
					owner.owner.finishRegistration();
				} else if (status == 2) {
					ToastHelper.showMessage(owner.owner, "验证码出错");
				} else if (status == 3) {
					ToastHelper.showMessage(owner.owner, "用户已存在，请勿重复注册");
				} else {
					ToastHelper.showMessage(owner.owner, "注册失败");
				}
			} else {
				ToastHelper.showMessage(owner.owner, "注册失败");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Placed outside the try, so the loading view is hidden whether the reply succeeded,
		// failed or threw.
		owner.owner.stopLoading2();
	}
}
