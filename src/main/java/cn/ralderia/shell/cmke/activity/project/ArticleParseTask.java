/*
 * Runs in the background and turns the unwrapped response text into an AppsArticle.
 * AsyncTaskRunner delivers that result to the callback paired with this task.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParseTask implements ResultSupplier {

	final ArticleParseHttpListener parent;
	private final String json;

	ArticleParseTask(ArticleParseHttpListener holder, String input) {
		parent = holder;
		json = input;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
