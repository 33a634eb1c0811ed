/*
 * Runs in the background and turns the content string into an AppsArticle with
 * AppsArticle.toAppsArticle. The callback given to the runner alongside it receives the result.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleTask implements ResultSupplier {
	private final String content;
	final CMSessionCardInfoEditingActivity activity;

	ArticleTask(CMSessionCardInfoEditingActivity activity,String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(content);
	}
}
