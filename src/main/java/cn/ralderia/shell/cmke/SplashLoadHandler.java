/*
 * Switches the splash from its first layout to the second, reports an advert count for the base
 * URL through ArticleManager, and starts the activity's loading step. The message content is never
 * read.
 */
package cn.ralderia.shell.cmke;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;

final class SplashLoadHandler extends Handler {

	final CMSplashActivity activity;

	SplashLoadHandler(CMSplashActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.layout0.setVisibility(View.GONE);
		activity.layout1.setVisibility(View.VISIBLE);
		ArticleManager.getInstance(activity);
		String baseUrl = ArticleManager.getBaseUrl();
		ArticleManager.getInstance(activity).countAdvert(baseUrl, Constants.zeroCode, 0);
		activity.startLoading();
	}
}
