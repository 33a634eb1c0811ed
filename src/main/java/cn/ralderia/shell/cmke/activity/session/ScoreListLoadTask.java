/*
 * Background step that reads the cached score JSON for a user, but only while the list is empty;
 * otherwise it returns an empty string.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ScoreListLoadTask implements ResultSupplier {
	private final String userId;
	final CMSessionScoreListActivity activity;

	ScoreListLoadTask(CMSessionScoreListActivity activity, String userId) {
		super();
		this.activity = activity;
		this.userId = userId;
	}

	@Override
	public final Object callback() {
		String j = "";
		if (activity.dataList.size() == 0) {
			AppsCacheManager instance = AppsCacheManager.getInstance();
			// An empty result, cached or not, makes ScoreListResultHandler skip the cached render
			// and go straight to the request.
			j = instance.getCachedJson(activity, userId, "");
		}
		return j;
	}
}
