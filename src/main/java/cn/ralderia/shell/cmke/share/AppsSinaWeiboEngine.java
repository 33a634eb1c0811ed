package cn.ralderia.shell.cmke.share;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * STAND-IN: the Sina Weibo sign-in and share engine. The Sina Weibo SDK and client app can't be had here,
 * so every request ends as it does on a device without the client: sign-in returns no open id
 * (""), user info is null and a share reports failure to the listener.
 */
public class AppsSinaWeiboEngine extends AppsBaseWeiboEngine implements AppsWeiboEngine {

	private static AppsSinaWeiboEngine instance;
	static AppsWeiboEngineListener listener;

	private AppsSinaWeiboEngine() {
		setEngineType(AppsBaseWeiboEngine.SINA_TYPE);
	}

	public static synchronized AppsSinaWeiboEngine getInstance(Context context) {
		if (instance == null) instance = new AppsSinaWeiboEngine();
		return instance;
	}

	/** Also replaces the listener that share results go to. */
	public static synchronized AppsSinaWeiboEngine getInstance(Context context, AppsWeiboEngineListener l) {
		listener = l;
		return getInstance(context);
	}

	private void shareFailed() {
		if (listener != null) listener.uShareFail();
	}

	public void share(String text) {
		shareFailed();
	}

	public void share(String text, int shareType) {
		shareFailed();
	}

	public void share(String text, String identifier, int shareType) {
		shareFailed();
	}

	public void share(String title, String body, String identifier, String url, int shareType) {
		shareFailed();
	}

	public void share(String url, Bitmap bitmap) {
		shareFailed();
	}

	public void authorize(String appKey, String redirectUrl, String scope) {
		if (listener != null) listener.oauthDidNotAuthorize();
	}

	@Override
	public String getOpenID(AppsLoginEngineListener loginListener, Context context) {
		if (loginListener != null) loginListener.didGetOpenID("");
		return "";
	}

	@Override
	public void getUserInfo(AppsLoginEngineListener loginListener) {
		if (loginListener != null) loginListener.didGetUserInfo(null);
	}

	public void getUserInfo(AppsAPIListener apiListener) {
		if (apiListener != null) apiListener.getUserInfo(null);
	}
}
