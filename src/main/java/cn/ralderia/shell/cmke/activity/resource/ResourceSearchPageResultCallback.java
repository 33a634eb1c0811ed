/*
 * Applies one page of parsed search results to CMResourceSearchActivity. It updates paging info,
 * replaces or appends rows, releases the pull action and sets the no-data text; for the first page
 * it also queues a background cache save.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.view.View;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class ResourceSearchPageResultCallback implements ResultCallback {

	final  CMResourceSearchActivity activity;

	private final boolean firstPage;
	private final boolean clearExisting;
	private final String keyword;
	private final String categoryId;
	private final int pageIndex;

	ResourceSearchPageResultCallback(CMResourceSearchActivity activity, boolean firstPage, boolean clearExisting, String keyword, String categoryId, int pageIndex) {
		this.activity = activity;
		this.firstPage = firstPage;
		this.clearExisting = clearExisting;
		this.keyword = keyword;
		this.categoryId = categoryId;
		this.pageIndex = pageIndex;
	}

	@Override
	public final void callback(Object obj) {
		if(obj != null) {
			try {
				// The save is queued before parsing, so it still runs if the cast or the merge
				// below throws.
				if (firstPage) {
					AsyncTaskRunner.runAsync(new ResourceSearchPageCacheTask(this, keyword, categoryId, pageIndex), null);
				}
				
				Map map = (Map) obj;
				activity.filterPageInfo(map);

				List results = (List) map.get("pageList");
				// Rows are cleared only when asked; otherwise the page is appended, so 20 existing
				// rows plus a 20-row page gives 40.
				if (clearExisting)
					activity.results.clear();

				activity.results.addAll(results);
				activity.adapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// This runs even when obj was null or parsing failed, so the pull header or footer is
		// always released.
		activity.listView.restoreAfterAction();
		activity.listView.setLastPage(activity.isLastPage());
		
		if (firstPage) {

			if (activity.results.size() == 0) {
				activity.noDataText.setVisibility(View.VISIBLE);
			} else
				activity.noDataText.setVisibility(View.GONE);
		} else {
			// On later pages the text is only ever hidden, never shown.
			if (activity.results.size() > 0) {
					activity.noDataText.setVisibility(View.GONE);
			}
		}
	}
}
