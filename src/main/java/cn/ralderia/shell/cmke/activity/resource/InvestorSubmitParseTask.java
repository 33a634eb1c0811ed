/*
 * Background step that parses the unwrapped submit response into one AppsArticle for
 * InvestorSubmitResultCallback, where a null result leads to a submit-failure toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultSupplier that parses JSON into AppsArticle for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorSubmitParseTask implements
		ResultSupplier {
	private final String json;
	final InvestorSubmitCallback submitCallback;

	InvestorSubmitParseTask(
			InvestorSubmitCallback submitCallback_, String json_) {
		submitCallback = submitCallback_;
		json = json_;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
