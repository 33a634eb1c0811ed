/*
 * Receives the cached score JSON and, when there is any, shows it at once through fetchPage. It
 * then always posts the form request for today's scores, whose reply reaches
 * ScoreListPageCallback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class ScoreListResultHandler implements ResultCallback {
	private final String key;
	private final boolean refresh;
	private final int pageIndex;
	final CMSessionScoreListActivity activity;
	private final Map params;

	ScoreListResultHandler(CMSessionScoreListActivity activity, String key, int pageIndex,
			Map map, boolean refresh) {
		super();
		this.activity = activity;
		this.key = key;
		this.pageIndex = pageIndex;
		this.params = map;
		this.refresh = refresh;
	}

	@Override
	public final void callback(Object r) {
		if (r != null) {
			String j = (String) r;
			if (!AppUtils.isNullOrEmpty(j)) {
				// The cached render always passes true first, whatever the refresh flag, and false
				// last.
				activity.fetchPage(true, key, j, pageIndex, false);
			}
		}
		// The request is posted even after a cached render, so the network reply follows the
		// cached rows.
		activity.httpRequest.postForm(new ScoreListPageCallback(this, refresh,
				pageIndex), "visitor/member/integral/conditionByToday.htm",
				params, "visitor/member/integral/conditionByToday.htm");
	}
}
