/*
 * Result supplier in the submit flow of ProjectSubmitListener: callback turns the cleaned JSON
 * text into an AppsArticle through AppsArticle.toAppsArticle, and ProjectSubmitCallback then reads
 * that result.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectArticleParser implements ResultSupplier {
	final ProjectSubmitListener parent;
	private final String json;

	ProjectArticleParser(final ProjectSubmitListener parent, final String json) {
		this.parent = parent;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(this.json);
	}
}
