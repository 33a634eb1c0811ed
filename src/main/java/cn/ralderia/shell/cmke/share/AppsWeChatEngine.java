package cn.ralderia.shell.cmke.share;

import android.content.Context;

/**
 * STAND-IN: the WeChat sign-in and share engine. The WeChat SDK and client app can't be had here,
 * so every request ends as it does on a device without the client: sign-in returns no open id
 * (""), user info is null and a share reports failure to the listener.
 */
public class AppsWeChatEngine extends AppsClientlessEngine {

	/** Told when a shared link has been delivered. */
	public interface AppsWeChatEngineCallback {
		void callbackWhenSuccess();
	}

	private static AppsWeChatEngine instance;

	private AppsWeChatEngine() {
		super(AppsBaseWeiboEngine.WECHAT_TYPE);
	}

	public static synchronized AppsWeChatEngine getInstance(Context context) {
		if (instance == null) instance = new AppsWeChatEngine();
		return instance;
	}

	/** Also replaces the listener that share results go to. */
	public static synchronized AppsWeChatEngine getInstance(Context context, AppsWeiboEngineListener l) {
		AppsWeChatEngine engine = getInstance(context);
		engine.listener = l;
		return engine;
	}

	/** Shares a link to a chat (scene 0) or the timeline (1); the callback hears only of success. */
	public void shareLink(String title, String content, String link, String imageLink, int scene,
			AppsWeChatEngineCallback callback, String memberId) {
		shareFailed();
	}
}
