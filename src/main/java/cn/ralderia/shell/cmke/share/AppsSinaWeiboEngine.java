package cn.ralderia.shell.cmke.share;

import android.content.Context;

/**
 * STAND-IN: the Sina Weibo sign-in and share engine. The Sina Weibo SDK and client app can't be had here,
 * so every request ends as it does on a device without the client: sign-in returns no open id
 * (""), user info is null and a share reports failure to the listener.
 */
public class AppsSinaWeiboEngine extends AppsClientlessEngine {

	private static AppsSinaWeiboEngine instance;

	private AppsSinaWeiboEngine() {
		super(AppsBaseWeiboEngine.SINA_TYPE);
	}

	public static synchronized AppsSinaWeiboEngine getInstance(Context context) {
		if (instance == null) instance = new AppsSinaWeiboEngine();
		return instance;
	}

	/** Also replaces the listener that share results go to. */
	public static synchronized AppsSinaWeiboEngine getInstance(Context context, AppsWeiboEngineListener l) {
		AppsSinaWeiboEngine engine = getInstance(context);
		engine.listener = l;
		return engine;
	}
}
