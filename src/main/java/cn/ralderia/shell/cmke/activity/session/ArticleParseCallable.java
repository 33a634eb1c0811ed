/*
 * Supplier for the openid registration flow: its callback parses the cleaned response text into an
 * AppsArticle, paired with RegisterResultCallback in AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/** Parses the server response into an {@link AppsArticle}. */
final class ArticleParseCallable implements ResultSupplier {

	private final String json;
	final OpenidRegisterRequestListener owner;

	ArticleParseCallable(OpenidRegisterRequestListener owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(this.json);
	}

}
