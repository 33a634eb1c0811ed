package cn.ralderia.shell.cmke.share;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * STAND-IN: a sign-in and share engine whose SDK and client app can't be had here (Sina Weibo,
 * WeChat), so every request ends as it does on a device without the client: sign-in returns no
 * open id (""), user info is null and a share reports failure to the listener.
 */
abstract class AppsClientlessEngine extends AppsBaseWeiboEngine implements AppsWeiboEngine {

	/** Where share and authorization results go. */
	AppsWeiboEngineListener listener;

	AppsClientlessEngine(int engineType) {
		setEngineType(engineType);
	}

	void shareFailed() {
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
