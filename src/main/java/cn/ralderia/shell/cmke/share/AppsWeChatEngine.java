package cn.ralderia.shell.cmke.share;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * STAND-IN: the WeChat sign-in and share engine. The WeChat SDK and client app can't be had here,
 * so every request ends as it does on a device without the client: sign-in returns no open id
 * (""), user info is null and a share reports failure to the listener.
 */
public class AppsWeChatEngine extends AppsBaseWeiboEngine implements AppsWeiboEngine {

	/** Told when a shared link has been delivered. */
	public interface AppsWeChatEngineCallback {
		void callbackWhenSuccess();
	}

	private static AppsWeChatEngine instance;
	static AppsWeiboEngineListener listener;

	private AppsWeChatEngine() {
		setEngineType(AppsBaseWeiboEngine.WECHAT_TYPE);
	}

	public static synchronized AppsWeChatEngine getInstance(Context context) {
		if (instance == null) instance = new AppsWeChatEngine();
		return instance;
	}

	/** Also replaces the listener that share results go to. */
	public static synchronized AppsWeChatEngine getInstance(Context context, AppsWeiboEngineListener l) {
		listener = l;
		return getInstance(context);
	}

	/** Shares a link to a chat (scene 0) or the timeline (1); the callback hears only of success. */
	public void shareLink(String title, String content, String link, String imageLink, int scene,
			AppsWeChatEngineCallback callback, String memberId) {
		shareFailed();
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
