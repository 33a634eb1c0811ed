/*
 * Consumes a parsed map result for the creator info screen. When the result is non-null, it queues
 * a cache write of content under tag. It then binds the map's "article" entry, together with the
 * whole map, to the activity. Afterwards it stops loading if the caller asked for that.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class CreatorInfoArticleMapCallback implements ResultCallback {
	private final boolean notify;
	private final boolean stopLoading;
	private final String tag;
	private final String content;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	CreatorInfoArticleMapCallback(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final boolean stopLoading, final String tag,
			final String content) {
		this.activity = activity;
		// The constructor fixes notify to true, so the cache write runs for every non-null body.
		this.notify = true;
		this.stopLoading = stopLoading;
		this.tag = tag;
		this.content = content;
	}

	@Override
	public void callback(final Object body) {
		if (body != null)
			try {
				if (notify)
					AsyncTaskRunner.runAsync(new ArticleMapSaveTask(this,
							tag, content), null);
				@SuppressWarnings("unchecked")
				final Map<String, Object> map = (Map<String, Object>) body;
				// A missing "article" key skips binding. A wrong value type throws and is caught
				// below.
				if (map.get("article") != null) {
					final AppsArticle article = (AppsArticle) map
							.get("article");
					activity.bindArticle(article, map);
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		// This check sits outside the null check, so a null body still ends loading when
		// stopLoading is set.
		if (stopLoading)
			activity.stopLoading2();
	}
}
