/*
 * Supplier for the phone registration flow: its callback parses the cleaned response text into an
 * AppsArticle for PhoneRegisterResultCallback through AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/** Parses the server response into an {@link AppsArticle}. */
final class PhoneRegisterParseCallable implements ResultSupplier {

	private final String json;
	final PhoneRegisterRequestListener owner;

	PhoneRegisterParseCallable(PhoneRegisterRequestListener owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(this.json);
	}

}
