/*
 * Defers turning a stored article JSON string into a page list until callback() runs, and returns
 * whatever AppsArticle.toPageList builds from that string.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticlePageCallback implements ResultSupplier
{
	private final String articleJson;
	final CMDynamicActivityOrigin origin;

	ArticlePageCallback(CMDynamicActivityOrigin origin, String articleJson)
	{
		this.origin = origin;
		this.articleJson = articleJson;
	}

	@Override
	public final Object callback()
	{
		// The string is parsed again on every call; nothing is cached between calls.
		return AppsArticle.toPageList(this.articleJson);
	}
}
