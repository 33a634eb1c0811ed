// Stand-in for the Umeng analytics SDK (an analytics service, not rebuilt): the app reports page
// views and events; nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

	private MobclickAgent() {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void openActivityDurationTrack(boolean enabled) {
	}

	public static void setCatchUncaughtExceptions(boolean enabled) {
	}

	public static void setDebugMode(boolean debug) {
	}
}
