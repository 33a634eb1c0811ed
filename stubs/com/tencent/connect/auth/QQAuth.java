// Stand-in for the Tencent QQ SDK (sign-in service, not rebuilt): signs in the local account
// (QQToken) instead of a QQ user.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;

public class QQAuth {

	private final QQToken token;

	private QQAuth(QQToken token) {
		this.token = token;
	}

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth(new QQToken(context, appId));
	}

	public QQToken getQQToken() {
		return token;
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		token.login(listener);
	}

	public void logout(Context context) {
		token.logout();
	}
}
