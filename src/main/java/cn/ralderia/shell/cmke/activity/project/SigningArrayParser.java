/*
 * Background parse step for the signing list screen that turns the response text into an article
 * array through AppsArticle.toArray when callback runs.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SigningArrayParser implements ResultSupplier {

	SigningArrayParser(CMProjectSigningListActivity activity, String responseText) {
		this.activity = activity;
		this.json = responseText;
	}

	public final Object callback() {
		return AppsArticle.toArray(json);
	}
	
	final CMProjectSigningListActivity activity;
	private final String json;
}
