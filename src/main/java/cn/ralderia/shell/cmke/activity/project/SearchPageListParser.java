/*
 * Background parse step for the search screen that turns the response text into a page map through
 * AppsArticle.toPageList when callback runs.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SearchPageListParser implements ResultSupplier {

	SearchPageListParser(CMProjectSearchNewActivity activity, String responseText) {
		this.activity = activity;
		this.json = responseText;
	}

	public final Object callback() {
		return AppsArticle.toPageList(json);
	}
	
	final CMProjectSearchNewActivity activity;
	private final String json;
}
