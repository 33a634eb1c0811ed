/*
 * Supplier that converts the given JSON text into an AppsArticle and returns it as the task's
 * result.
 */
package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseArticleCallable implements ResultSupplier {
	
	private final String json;
	
	final CMUserDetailActivity activity;
	
	ParseArticleCallable(CMUserDetailActivity activity, String json) {
		this.activity = activity;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(this.json);
	}

}
