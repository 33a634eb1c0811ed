/*
 * Parses the cleaned save response into an AppsArticle in the background. SaveResultCallback
 * checks that article's status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseSaveArticleTask implements ResultSupplier {
	private final String content;
	final SaveRequestCallback owner;

	ParseSaveArticleTask(SaveRequestCallback owner, String content) {
		this.owner = owner;
		this.content = content;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(content);
	}
}
