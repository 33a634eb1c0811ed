/*
 * Task that saves a cache record for the article id and title, using the mode supplied by
 * ResourceListLoadCallback, which passes its index.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * The class <code>SaveRecordTask</code>
 */
final class SaveRecordTask implements ResultSupplier {

	final ResourceListLoadCallback owner;

	private final String articleId;

	private final int mode;

	private final String title;

	SaveRecordTask(final ResourceListLoadCallback owner, final String id, final String t, final int m) {
		this.owner = owner;
		this.articleId = id;
		this.title = t;
		this.mode = m;
	}

	@Override
	public final Object callback() {
		// getActivity() is read when the task runs, and returns null if the fragment has been
		// detached by then.
		AppsCacheManager.getInstance().saveCacheArticle(this.owner.owner.getActivity(), this.articleId, "", this.title, this.mode);
		return null;
	}
}
