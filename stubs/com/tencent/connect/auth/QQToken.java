// Stand-in for the Tencent QQ SDK (sign-in service, not rebuilt): the local account that takes the
// place of a QQ sign-in. Its open id is made once per install and kept in the app's preferences,
// so the app's own code after a sign-in runs with a stable account; nothing reaches a network.
package com.tencent.connect.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class QQToken {

	private static final String PREFS = "tencent_local_account";
	private static final long EXPIRES_IN = 7776000L;

	private final SharedPreferences prefs;
	private final String appId;

	public QQToken(Context context, String appId) {
		this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}

	public String getOpenId() {
		String openId = prefs.getString("openid", null);
		if (openId == null) {
			openId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
			prefs.edit().putString("openid", openId).apply();
		}
		return openId;
	}

	public boolean isSessionValid() {
		return prefs.getBoolean("signedIn", false);
	}

	/** Signs the local account in and answers like a QQ login. */
	public void login(IUiListener listener) {
		prefs.edit().putBoolean("signedIn", true).apply();
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", getOpenId());
			response.put("access_token", "local-" + getOpenId());
			response.put("expires_in", EXPIRES_IN);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		complete(listener, response);
	}

	public void logout() {
		prefs.edit().putBoolean("signedIn", false).apply();
	}

	/** The local account's profile, in the shape of QQ's get_user_info answer. */
	public JSONObject userInfo() {
		JSONObject info = new JSONObject();
		try {
			info.put("ret", 0);
			info.put("msg", "");
			info.put("openid", getOpenId());
			info.put("nickname", "QQ用户" + getOpenId().substring(0, 4));
			info.put("gender", "男");
			info.put("figureurl_qq_1", "");
			info.put("figureurl_qq_2", "");
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return info;
	}

	/** Answers on the main thread, as the SDK does. */
	public static void complete(final IUiListener listener, final Object response) {
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}
}
