/*
 * Applies a parsed search page to the search screen. It merges the page's pageList into
 * activity.projects, refreshes the adapter and resets the pull-to-refresh state. When the
 * fromCache flag is set, it also starts a background SearchListCacheLoader and lets the
 * empty-state text follow the list size.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class SearchListResultCallback implements ResultCallback {

	SearchListResultCallback(CMProjectSearchNewActivity activity, boolean projectCache, boolean clearList, String keyword, String sortOrder, int pageIndex) {
		this.activity = activity;
		this.fromCache = projectCache;
		this.clearList = clearList;
		this.keyword = keyword;
		this.cacheKey = sortOrder;
		this.pageIndex = pageIndex;
	}

	@SuppressWarnings("unchecked")
	public final void callback(Object result) {
		
		if (result != null) {
			
			try {
				
				if (fromCache) {
					// 把缓存内容保存到文件。
					SearchListCacheLoader takeTask = new SearchListCacheLoader(this, keyword, cacheKey, pageIndex);
					AsyncTaskRunner.runAsync(takeTask, null);
				}
				
				Map pageList = (Map) result;
				// filterPageInfo receives the whole page map before its pageList entry is merged.
				activity.filterPageInfo(pageList);
				List list = (List) pageList.get("pageList");
				// When clearList is false, the page is appended after the rows already shown.
				if (clearList) {
					activity.projects.clear();
				}
				activity.projects.addAll(list);
				activity.adapter.notifyDataSetChanged();
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		// Runs even for a null result, so the header or footer spinner stops.
		activity.listView.restoreAfterAction();
		activity.listView.setLastPage(activity.isLastPage());
		
		// With fromCache set, the no-data text exactly follows whether the list is empty.
		// Otherwise it can only be hidden here, never shown.
		if (fromCache) {
			if (activity.projects.size() == 0) {
				activity.noDataText.setVisibility(View.VISIBLE);
			} else {
				activity.noDataText.setVisibility(View.GONE);
			}
		} else {
			if (activity.projects.size() > 0) {
				activity.noDataText.setVisibility(View.GONE);
			}
		}
	}
	
	final CMProjectSearchNewActivity activity;
	private final boolean fromCache;
	private final boolean clearList;
	private final String keyword;
	private final String cacheKey;
	private final int pageIndex;
}
