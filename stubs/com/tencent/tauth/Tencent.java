// Stand-in for the Tencent QQ SDK (sign-in and share service, not rebuilt): logins sign in the
// local account (QQToken); shares are answered as done and go nowhere, since nothing may reach a
// network.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

public class Tencent {

	private final QQToken token;

	private Tencent(QQToken token) {
		this.token = token;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(new QQToken(context, appId));
	}

	public void loginWithOEM(Activity activity, String scope, IUiListener listener, String registerChannel,
			String installChannel, String businessId) {
		token.login(listener);
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		QQToken.complete(listener, new JSONObject());
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		QQToken.complete(listener, new JSONObject());
	}

	/** Results come back through the listeners directly, so there is no activity result to read. */
	public static boolean handleResultData(Intent data, IUiListener listener) {
		return false;
	}
}
