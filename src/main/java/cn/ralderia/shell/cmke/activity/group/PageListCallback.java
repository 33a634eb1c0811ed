/*
 * Supplier for CMGroupFragment whose callback() parses the JSON captured at construction with
 * AppsArticle.toPageList and returns the result unchanged.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListCallback implements ResultSupplier {
	final CMGroupFragment fragment;
	private final String json;

	PageListCallback(CMGroupFragment f, String json) {
		fragment = f;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(json);
	}
}
