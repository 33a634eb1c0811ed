/*
 * Background task queued by InvestorDetailLoadCallback. It writes the title and source through
 * AppsCacheManager, using the activity as context, and returns null to match the null result
 * callback it runs with.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * ResultSupplier that saves article to cache in background for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorArticleCacheTask implements
		ResultSupplier {
	private final String source;
	private final String title;
	final InvestorDetailLoadCallback detailCallback;

	InvestorArticleCacheTask(
			InvestorDetailLoadCallback detailCallback_, String title_,
			String source_) {
		detailCallback = detailCallback_;
		title = title_;
		source = source_;
	}

	@Override
	public Object callback() {
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(
				detailCallback.activity, title, "", source, 1);
		return null;
	}
}
