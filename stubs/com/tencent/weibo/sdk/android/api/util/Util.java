// Stand-in for the Tencent Weibo SDK (sign-in and share service, not rebuilt): keeps the sign-in
// values in the app's preferences.
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;

import java.util.Properties;

public final class Util {

	private static final String PREFS = "tencent_weibo_local";

	private Util() {
	}

	public static String getSharePersistent(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void saveSharePersistent(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	/** The SDK's settings; the stand-in's app key names the local account. */
	public static Properties getConfig() {
		Properties config = new Properties();
		config.setProperty("APP_KEY", "local");
		return config;
	}
}
