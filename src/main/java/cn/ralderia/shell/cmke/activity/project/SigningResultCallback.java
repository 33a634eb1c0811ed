/*
 * Applies a parsed column list to the signing screen. When clearList is set, it also saves the
 * data to the cache in the background.
 */
package cn.ralderia.shell.cmke.activity.project;

import java.util.List;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class SigningResultCallback implements ResultCallback {

	SigningResultCallback(CMProjectSigningListActivity activity, boolean clearList, String keyword, String sortOrder) {
		this.activity = activity;
		this.clearList = clearList;
		this.keyword = keyword;
		this.cacheKey = sortOrder;
	}

	@SuppressWarnings("unchecked")
	public final void callback(final Object result) {
		
		if (result != null) {
			
			try {
				
				if (clearList) {
					// 把缓存内容保存到文件。
					SigningCacheLoader saveTask = new SigningCacheLoader(this, keyword, cacheKey);
					AsyncTaskRunner.runAsync(saveTask, null);
				}
				
				// The column list is rebuilt only when the trimmed previous and current response
				// texts differ, so an unchanged response keeps the existing columns.
				if (!AppUtils.isEqualTrimmed(activity.previousResponseText, activity.responseText)) {

					activity.columns.clear();
					
					List list = (List) result;
					// allColumn is added first, ahead of the parsed columns. For a two-item
					// result, the list becomes allColumn followed by those two.
					activity.columns.add(activity.allColumn);
					activity.columns.addAll(list);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	final CMProjectSigningListActivity activity;
	private final boolean clearList;
	private final String keyword;
	private final String cacheKey;
}
