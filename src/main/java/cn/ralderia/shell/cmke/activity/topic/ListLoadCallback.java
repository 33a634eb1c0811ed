/*
 * Applies a parsed page result to the more-list screen. On refresh it first queues a background
 * TopicVoteTask with the cache data and page number. It then reads page info, clears the sections
 * when asked, and appends the page list. Finally it restores the pull view and sets its last-page
 * flag.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class ListLoadCallback implements ResultCallback {

	final CMTopic60SecondsMoreListActivity activity;
	private final boolean refresh;
	private final boolean needClear;
	private final String cacheName;
	private final String cacheContent;
	private final int pageNum;

	ListLoadCallback(final CMTopic60SecondsMoreListActivity activity,
			boolean refreshParm, boolean needClearParm, String cacheNameParm,
			String cacheContentParm, int pageNumParm) {
		this.activity = activity;
		refresh = refreshParm;
		needClear = needClearParm;
		cacheName = cacheNameParm;
		cacheContent = cacheContentParm;
		pageNum = pageNumParm;
	}

	@Override
	public final void callback(Object obj) {
		if (obj != null) {
			try {
				if (refresh) {
					// The task gets a null callback, so its result is ignored.
					AsyncTaskRunner.runAsync(new TopicVoteTask(this, cacheName,
							cacheContent, pageNum), null);
				}
				Map map = (Map) obj;
				// filterPageInfo runs before the append, and isLastPage is read only afterwards,
				// at the end.
				activity.filterPageInfo(map);
				List list = (List) map.get("pageList");
				// needClear empties sections before the append, so a reload replaces the list
				// instead of adding to it.
				if (needClear) {
					activity.sections.clear();
				}
				activity.appendArticles(list, needClear);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// These run even when obj is null or handling failed, so the refresh view is always
		// restored.
		activity.refreshListView.restoreAfterAction();
		activity.refreshListView.setLastPage(activity.isLastPage());
	}
}
