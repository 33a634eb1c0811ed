/*
 * Background task queued by FuhuaDetailLoadCallback. It saves the title and source through
 * AppsCacheManager, using the fragment's activity as context. It returns null because it is run
 * without a result callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * ResultSupplier that saves article to cache in background for CMResourceDetailForFuhuaFragment.
 */
final class FuhuaFragmentArticleCacheTask implements
		ResultSupplier {
	private final String source;
	private final String title;
	final FuhuaDetailLoadCallback loadCallback;

	FuhuaFragmentArticleCacheTask(
			FuhuaDetailLoadCallback loadCallback_, String title_,
			String source_) {
		loadCallback = loadCallback_;
		title = title_;
		source = source_;
	}

	@Override
	public Object callback() {
		// The getInstance() result is discarded; the save itself goes through the static
		// saveCacheArticle call.
		AppsCacheManager.getInstance();
		AppsCacheManager.saveCacheArticle(
				loadCallback.fragment.getActivity(), title,
				"", source, 1);
		return null;
	}
}
