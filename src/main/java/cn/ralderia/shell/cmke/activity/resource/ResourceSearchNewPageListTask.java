/*
 * Background job that turns the string given at construction into a page structure with
 * AppsArticle.toPageList and returns it as the task result.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ResourceSearchNewPageListTask implements ResultSupplier {

	final  CMResourceSearchNewActivity activity;
	private final String keyword;

	ResourceSearchNewPageListTask(CMResourceSearchNewActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(keyword);
	}
}
