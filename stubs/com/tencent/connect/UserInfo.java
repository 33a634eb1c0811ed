// Stand-in for the Tencent QQ SDK (sign-in service, not rebuilt): answers the profile of the local
// account (QQToken) instead of asking QQ.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		QQToken.complete(listener, token.userInfo());
	}
}
