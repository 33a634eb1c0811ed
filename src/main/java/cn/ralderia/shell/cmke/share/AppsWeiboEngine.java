package cn.ralderia.shell.cmke.share;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * A sign-in and share engine (QQ, Tencent Weibo, Sina Weibo, WeChat) and the listeners its
 * results go to.
 */
public interface AppsWeiboEngine {

	void share(String text);

	void share(String text, int shareType);

	void share(String text, String identifier, int shareType);

	void share(String title, String body, String identifier, String url, int shareType);

	void share(String url, Bitmap bitmap);

	void doLogin();

	void authorize(String appKey, String redirectUrl, String scope);

	void exit();

	/** Starts sign-in; the open id arrives later through didGetOpenID ("" on cancel or error). */
	String getOpenID(AppsLoginEngineListener listener, Context context);

	void getUserInfo(AppsLoginEngineListener listener);

	void getUserInfo(AppsAPIListener listener);

	/** Results of a sign-in. */
	interface AppsLoginEngineListener {
		void didGetOpenID(String openId);

		/** null on error or cancel. */
		void didGetUserInfo(AppsAuthResult result);
	}

	/** The raw answer of a user-info request. */
	interface AppsAPIListener {
		void getUserInfo(Object response);
	}

	/** Results of an authorization or a share. */
	interface AppsWeiboEngineListener {
		void oauthDidAuthorizeSuccess(Object values);

		void oauthDidStillAuthorizeSuccess();

		void oauthDidAuthorizeCancel();

		void oauthDidAuthorizeError(Object... errors);

		void oauthDidNotAuthorize();

		void uCanShareHere();

		void uShareSuccess();

		void uShareFail();
	}
}
