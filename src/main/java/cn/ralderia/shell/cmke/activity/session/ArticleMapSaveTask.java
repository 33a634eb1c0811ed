/*
 * Background step that writes content into the app cache under a tag through AppsCacheManager,
 * using the activity reached via the owning callback. It returns null because its caller registers
 * no result callback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleMapSaveTask implements ResultSupplier {
	private final String tag;
	private final String content;
	final CreatorInfoArticleMapCallback owner;

	ArticleMapSaveTask(final CreatorInfoArticleMapCallback owner,
			final String tag,
			final String content) {
		this.owner = owner;
		this.tag = tag;
		this.content = content;
	}

	@Override
	public Object callback() {
		AppsCacheManager.getInstance().saveCacheArticle(owner.activity, tag,
				"", content, 1);
		return null;
	}
}
