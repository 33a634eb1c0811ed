/*
 * Supplier for a background task: it parses the stored home JSON string into a page result with
 * AppsArticle.toPageList and returns it to the task runner.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleListParser implements ResultSupplier {
	final CMHomeItemFragment fragment;
	private final String json;

	ArticleListParser(CMHomeItemFragment fragment, String json) {
		this.fragment = fragment;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(json);
	}
}
