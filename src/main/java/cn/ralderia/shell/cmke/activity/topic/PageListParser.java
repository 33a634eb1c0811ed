package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListParser implements ResultSupplier {

	final CMTopic60SecondsActivity activity;
	private final String responseJson;

	PageListParser(final CMTopic60SecondsActivity activity1,
			String responseJson1) {
		activity = activity1;
		responseJson = responseJson1;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(responseJson);
	}
}
