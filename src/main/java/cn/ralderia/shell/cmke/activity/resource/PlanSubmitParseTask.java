package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Background step that parses the response body into an AppsArticle for PlanSubmitResultCallback.
 */
final class PlanSubmitParseTask implements ResultSupplier {

	private final String json;
	final PlanSubmitHttpListener owner;

	PlanSubmitParseTask(PlanSubmitHttpListener owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public Object callback() {
		return AppsArticle.toAppsArticle(json);
	}
}
