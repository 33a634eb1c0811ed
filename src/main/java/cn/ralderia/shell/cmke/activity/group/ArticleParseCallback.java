/*
 * Parses the reply to a group member action. callback() turns the unwrapped JSON captured at
 * construction into an AppsArticle with AppsArticle.toAppsArticle. GroupListActionHttpCallback
 * pairs it with GroupActionResultCallback.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticleParseCallback implements ResultSupplier {
	final GroupListActionHttpCallback parent;
	private final String json;

	ArticleParseCallback(GroupListActionHttpCallback parent, String json) {
		this.parent = parent;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
