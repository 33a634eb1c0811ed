package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Parses the registration response. RegisterResultHandler treats a null result as a failed
 * registration.
 */
final class ParseArticleTask2 implements ResultSupplier {
	private final String responseJson;
	final RegisterRequestListener3 outer;

	ParseArticleTask2(RegisterRequestListener3 o, String j) {
		super();
		this.outer = o;
		this.responseJson = j;
	}

	@Override
	public final Object callback() {
		Object r = AppsArticle.toAppsArticle(responseJson);
		return r;
	}
}
