/*
 * Applies a loaded page of courses to the list activity: when caching is on it hands the raw JSON
 * to a background save, then updates paging info, optionally clears the list, appends the page's
 * "pageList" entries and refreshes enroll status. Errors are printed and swallowed.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class CourseListCallback implements ResultCallback {

	private final boolean cacheEnabled;
	private final String url;
	private final String json;
	private final int pageIndex;
	private final boolean clearOnLoad;
	final CMCourseListActivity activity;

	CourseListCallback(CMCourseListActivity listActivity, boolean cache, boolean clear, String cacheUrl,
			String responseJson, int page) {
		activity = listActivity;
		cacheEnabled = cache;
		clearOnLoad = clear;
		url = cacheUrl;
		json = responseJson;
		pageIndex = page;
	}

	@Override
	public final void callback(Object obj) {
		try {
			if (obj != null) {
				// The save is handed to CourseListTask with the same url, json and page index.
				if (cacheEnabled) {
					AsyncTaskRunner.runAsync(new CourseListTask(this, url,
							json, pageIndex), null);
				}
				Map map = (Map) obj;
				List list = (List) map.get("pageList");
				activity.filterPageInfo(map);
				// With clearOnLoad the page replaces the list instead of being appended to it.
				if (clearOnLoad) {
					activity.courseList.clear();
				}
				activity.courseList.addAll(list);
				activity.updateEnrollStatus();
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Runs even when obj is null or parsing threw, so the list view and the refresh indicator
		// always catch up.
		activity.adapter.notifyDataSetChanged();
		activity.listView.restoreAfterAction();
		activity.listView.setLastPage(activity.isLastPage());
	}
}
