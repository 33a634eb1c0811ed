/*
 * Background parse step that returns whatever AppsArticle.toPageList builds from the JSON string
 * fixed when the step is constructed.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ScorePageListParser implements ResultSupplier {
	final CMSessionScoreListActivity activity;
	private final String json;

	ScorePageListParser(CMSessionScoreListActivity activity, String json) {
		super();
		this.activity = activity;
		this.json = json;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(json);
	}
}
