/*
 * Supplier for the verification check: its callback parses the cleaned response text into an
 * AppsArticle for VerifyResultCallback through AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/** Parses the server response into an {@link AppsArticle}. */
final class VerifyParseCallable implements ResultSupplier {

	private final String json;
	final VerifyRequestListener owner;

	VerifyParseCallable(VerifyRequestListener owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(this.json);
	}

}
