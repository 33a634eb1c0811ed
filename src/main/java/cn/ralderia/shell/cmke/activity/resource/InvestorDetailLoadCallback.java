/*
 * Takes the parsed member-detail map and, if cacheResult is set, queues a background cache save.
 * It then shows the article under the "article" key along with the whole map, and finally updates
 * the no-data view from the activity's memberArticle.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

/**
 * ResultCallback that handles member detail load result for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorDetailLoadCallback implements

ResultCallback {
	private final boolean cacheResult;
	private final String source;
	private final String title;
	final CMResourceDetailForInvestorActivity activity;

	InvestorDetailLoadCallback(CMResourceDetailForInvestorActivity activity_,
			boolean cacheResult_, String title_, String source_) {
		activity = activity_;
		cacheResult = cacheResult_;
		title = title_;
		source = source_;
	}

	@Override
	public void callback(Object obj) {
		AppsArticle detail = null;

		if (obj != null) {
			try {
				// Queued before the map is read, so the save runs even when the response contains
				// no article.
				if (cacheResult)
					AsyncTaskRunner
							.runAsync(new InvestorArticleCacheTask(this, title,
									source), null);

				Map responseMap = (Map) obj;
				if (responseMap.get("article") != null) {
					detail = (AppsArticle) responseMap.get("article");

					activity.showInvestorDetail(detail, responseMap, null, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reads activity.memberArticle, so an earlier member keeps the view hidden when this
		// response had no article or threw.
		if (activity.memberArticle == null)
			activity.noDataView.showNotFound();
		else
			activity.noDataView.hide();
	}
}
