/*
 * Parses the reply to a member action in the list fragment. callback() converts the captured JSON
 * with AppsArticle.toAppsArticle. GroupListFragmentHttpCallback pairs it with
 * GroupListFragmentActionCallback.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleSupplier implements ResultSupplier {
	final GroupListFragmentHttpCallback parent;
	private final String json;

	ArticleSupplier(GroupListFragmentHttpCallback parent, String json) {
		this.parent = parent;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
