/*
 * Supplier side of the follow response handling. callback converts the stored JSON string with
 * AppsArticle.toAppsArticle and returns the result.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseArticleCallback implements ResultSupplier {
	final FollowHttpListener parent;
	private final String str;

	ParseArticleCallback(
			final FollowHttpListener followHttpListener, final String str2) {
		this.parent = followHttpListener;
		this.str = str2;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(this.str);
	}
}
