/*
 * Handles a parsed AppsArticle for the card-editing activity. When the result is non-null, it
 * queues a SaveArticleTask with the session key and title, then shows the card. Loading stops
 * afterwards only if stopLoading was true, even when parsing failed.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleResultCallback implements ResultCallback {
	private final boolean stopLoading;
	final CMSessionCardInfoEditingActivity activity;
	private final String sessionKey;
	private final String title;
	private final boolean showProgress;

	ArticleResultCallback(CMSessionCardInfoEditingActivity activity,
			boolean stopLoading,String sessionKey,String title) {
		this.activity = activity;
		// Always true, so every non-null result queues a save.
		this.showProgress = true;
		this.stopLoading = stopLoading;
		this.sessionKey = sessionKey;
		this.title = title;
	}

	@Override
	public final void callback(Object result) {
		try {
			if (result != null) {
				if(showProgress){
					// The save has no result callback, so the card is shown without waiting for
					// it.
					AsyncTaskRunner.runAsync(new SaveArticleTask(this,sessionKey,title), null);
				}
				AppsArticle article = (AppsArticle) result;
				activity.showCard(article);
			}
		} catch (Exception ex) {
			// A bad cast or a showCard exception is only printed, and control still reaches the
			// stopLoading check.
			ex.printStackTrace();
		}

		if (stopLoading) {
			activity.stopLoading2();
		}
	}
}
