/*
 * Supplies the cached JSON stored under content for the activity, returning it as a ResultSupplier
 * result.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleHtmlProvider implements ResultSupplier {
	final CMDynamicActivity activity;
	private final String content;

	ArticleHtmlProvider(CMDynamicActivity activity, String content) {
		super();
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final Object callback() {
		String json = "";
		// The cache is read only while no articles are loaded; otherwise callback returns the
		// empty string.
		if(this.activity.articles.size() == 0) {
			json = AppsCacheManager.getInstance().getCachedJson(this.activity, this.content, json);
		}

		return json;
	}
}
