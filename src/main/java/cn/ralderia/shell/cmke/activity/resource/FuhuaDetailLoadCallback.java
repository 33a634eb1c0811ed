/*
 * Receives the parsed detail response for the fragment. If the following flag is set, it queues a
 * background cache save, then renders any article stored under the "article" key. Finally it sets
 * the no-data view from the fragment's current detail.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

/**
 * ResultCallback that renders loaded member detail for CMResourceDetailForFuhuaFragment.
 */
final class FuhuaDetailLoadCallback implements
		ResultCallback {
	private final boolean following;
	private final String source;
	private final String title;
	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaDetailLoadCallback(
			CMResourceDetailForFuhuaFragment fragment_, boolean following_,
			String title_, String source_) {
		fragment = fragment_;
		following = following_;
		title = title_;
		source = source_;
	}

	@Override
	public void callback(Object obj) {
		AppsArticle detail = null;

		if (obj != null) {
			try {
				// The cache task is queued before the map is read, so the save still runs when the
				// response holds no article.
				if (following)
					AsyncTaskRunner
							.runAsync(new FuhuaFragmentArticleCacheTask(
									this, title,
									source), null);

				Map responseMap = (Map) obj;
				if (responseMap.get("article") != null) {
					detail = (AppsArticle) responseMap.get("article");

					fragment.showArticle(detail);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// This reads fragment.detail rather than the local detail, so an earlier article keeps the
		// view hidden even when this response held none or threw.
		if (fragment.detail == null) {
			fragment.noDataView.showNotFound();
		} else {
			fragment.noDataView.hide();
		}
	}
}
