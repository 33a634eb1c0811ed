/*
 * Turns the response JSON it was built with into the result of AppsArticle.toPageList each time
 * the supplier is called, as part of the CMTopic60SecondsActivity article flow.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListParser implements ResultSupplier {

	final CMTopic60SecondsActivity activity;
	private final String responseJson;

	PageListParser(final CMTopic60SecondsActivity activity,
			String responseJson) {
		this.activity = activity;
		this.responseJson = responseJson;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(responseJson);
	}
}
