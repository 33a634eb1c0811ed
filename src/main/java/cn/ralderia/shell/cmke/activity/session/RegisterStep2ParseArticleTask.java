/*
 * Background step for the registration reply: it turns the already unwrapped JSON string into an
 * AppsArticle, which AsyncTaskRunner passes on to RegisterResultHandler.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class RegisterStep2ParseArticleTask implements ResultSupplier {
	private final String responseJson;
	final RegisterStep2RequestListener outer;

	RegisterStep2ParseArticleTask(RegisterStep2RequestListener outer, String responseJson) {
		super();
		this.outer = outer;
		this.responseJson = responseJson;
	}

	@Override
	public final Object callback() {
		// RegisterResultHandler treats a null result from here as a failed registration.
		return AppsArticle.toAppsArticle(responseJson);
	}
}
