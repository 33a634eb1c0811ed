/*
 * Background step that converts a JSON string into a page list via AppsArticle.toPageList and
 * returns it to the callback AsyncTaskRunner pairs it with. The activity reference is only stored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultSupplier that parses JSON into AppsArticle page list for
 * CMResourceDetailForInvestorActivity.
 */
final class InvestorPageListParseTask implements
		ResultSupplier {
	private final String json;
	final CMResourceDetailForInvestorActivity activity;

	InvestorPageListParseTask(
			CMResourceDetailForInvestorActivity activity_, String json_) {
		activity = activity_;
		json = json_;
	}

	@Override
	public Object callback() {
		return AppsArticle.toPageList(json);
	}
}
