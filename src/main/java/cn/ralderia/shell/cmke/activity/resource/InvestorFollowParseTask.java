/*
 * Background step that parses the unwrapped follow response into one AppsArticle. A null result
 * reaches InvestorFollowResultCallback, which then shows a retry toast.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultSupplier that parses JSON into AppsArticle for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorFollowParseTask implements
		ResultSupplier {
	private final String json;
	final InvestorFollowCallback followCallback;

	InvestorFollowParseTask(
			InvestorFollowCallback followCallback_, String json_) {
		followCallback = followCallback_;
		json = json_;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
