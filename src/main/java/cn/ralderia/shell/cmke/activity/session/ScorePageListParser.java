package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * ScoreListDataHandler expects a Map holding "prompt" and "pageList".
 */
final class ScorePageListParser implements ResultSupplier {
	final CMSessionScoreListActivity activity;
	private final String json;

	ScorePageListParser(CMSessionScoreListActivity a, String j) {
		super();
		this.activity = a;
		this.json = j;
	}

	@Override
	public final Object callback() {
		return AppsArticle.toPageList(json);
	}
}
