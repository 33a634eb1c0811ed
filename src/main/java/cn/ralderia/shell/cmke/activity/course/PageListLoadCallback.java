/*
 * Applies a parsed page list to CMCourseDetailActivity2. With miscFlag set, it first saves the raw
 * response to the cache through CachePageTask. With pullFlag set, it clears pages before adding,
 * so a refresh replaces the list instead of appending to it, and it stops the loading dialog.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class PageListLoadCallback implements ResultCallback {

	PageListLoadCallback(CMCourseDetailActivity2 activity,
			boolean misc, boolean pullToRefresh, String cacheKey,
			String body, int pageNum) {
		this.activity = activity;
		miscFlag = misc;
		pullFlag = pullToRefresh;
		this.cacheKey = cacheKey;
		responseBody = body;
		this.pageNum = pageNum;
	}

	@Override
	public final void callback(Object result) {
		if (result != null) {
			// Any exception, such as a missing pageList, is printed and skipped; by then the pages
			// may already have been cleared.
			try {
				if (miscFlag) {
					AsyncTaskRunner.runAsync(
							new CachePageTask(this, cacheKey,
									responseBody, pageNum),
							null);
				}
				Map map = (Map) result;
				List pageList = (List) map.get("pageList");
				activity.filterPageInfo(map);
				if (pullFlag) {
					activity.pages.clear();
				}
				// The adapter holds this same list, so it is notified after adding; refreshTitle
				// then updates the counter and the arrows.
				activity.pages.addAll(pageList);
				activity.adapter.notifyDataSetChanged();
				activity.refreshTitle();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Placed outside the try, so the loading dialog stops even for a null result or a failed
		// parse.
		if (pullFlag) {
			activity.stopLoading2();
		}
	}

	final CMCourseDetailActivity2 activity;
	private final boolean miscFlag;
	private final boolean pullFlag;
	private final String cacheKey;
	private final String responseBody;
	private final int pageNum;
}
