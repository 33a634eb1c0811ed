// Stand-in for the Tencent Weibo SDK (sign-in service, not rebuilt): signs in a local account
// instead of a Weibo user. Its open id is made once per install and kept in the app's preferences;
// nothing reaches a network.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class AuthHelper {

	private static final long EXPIRES_IN = 7776000L;
	private static OnAuthListener listener;

	private AuthHelper() {
	}

	public static void register(Context context, long appId, String redirectUri, OnAuthListener authListener) {
		listener = authListener;
	}

	public static void unregister(Context context) {
		listener = null;
	}

	/** Hands the registered listener the local account's token. */
	public static void auth(Context context, String name) {
		if (listener == null) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences("tencent_weibo_local_account", Context.MODE_PRIVATE);
		String openId = prefs.getString("openid", null);
		if (openId == null) {
			openId = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("openid", openId).apply();
		}
		WeiboToken token = new WeiboToken();
		token.openID = openId;
		token.accessToken = "local-" + openId;
		token.refreshToken = "local-refresh-" + openId;
		token.expiresIn = EXPIRES_IN;
		listener.onAuthPassed("local", token);
	}
}
