/*
 * Holds one registration response and, when callback() is called, converts it with
 * AppsArticle.toAppsArticle. InvestorRegisterRequestListener hands it to AsyncTaskRunner.runAsync
 * together with InvestorRegisterResultCallback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 投资模式注册解析
 */
final class InvestorAppsArticleParser implements ResultSupplier {
	final InvestorRegisterRequestListener	owner;
	private final String					response;

	InvestorAppsArticleParser(InvestorRegisterRequestListener owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toAppsArticle(response);
	}
}
