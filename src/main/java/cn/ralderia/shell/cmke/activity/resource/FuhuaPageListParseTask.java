/*
 * Background step that turns a JSON string into a page list via AppsArticle.toPageList and returns
 * it to whatever callback AsyncTaskRunner was given. The fragment reference is only stored.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ResultSupplier that parses JSON into AppsArticle page list for CMResourceDetailForFuhuaFragment.
 */
final class FuhuaPageListParseTask implements
		ResultSupplier {
	private final String json;
	final CMResourceDetailForFuhuaFragment fragment;

	FuhuaPageListParseTask(
			CMResourceDetailForFuhuaFragment fragment_, String json_) {
		fragment = fragment_;
		json = json_;
	}

	@Override
	public Object callback() {
		return AppsArticle.toPageList(json);
	}
}
