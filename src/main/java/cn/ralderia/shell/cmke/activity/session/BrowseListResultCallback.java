/*
 * Applies a parsed page of browse records to CMSessionBrowseListActivity. The map's "pageList"
 * entry is appended to browsedProjects, which is cleared first when reset is true, and then the
 * adapter is notified. Whether or not that succeeds, the refresh list view is restored and given
 * the last-page state. The no-data view is updated when showEmptyHint is set.
 */
package cn.ralderia.shell.cmke.activity.session;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class BrowseListResultCallback implements ResultCallback{
	private final boolean reset;
	private final String sessionKey;
	private final String title;
	final CMSessionBrowseListActivity activity;
	private final boolean showEmptyHint;
	private final int pageIndex;
	
	BrowseListResultCallback(CMSessionBrowseListActivity activity,boolean showEmptyHint,boolean reset,String sessionKey,String title,int pageIndex){
		this.activity=activity;
		this.showEmptyHint=showEmptyHint;
		this.reset=reset;
		this.sessionKey=sessionKey;
		this.title=title;
		this.pageIndex=pageIndex;
	}
	
	@Override
	public final void callback(Object result) {
		try {
			if (result != null) {
				// showEmptyHint also decides whether the browse record is saved with its page
				// index.
				if(showEmptyHint){
					AsyncTaskRunner.runAsync(new SaveBrowseRecordTask(this,sessionKey,title,pageIndex), null);
				}
				Map resultMap = (Map) result;
				List reslts = (List) resultMap.get("pageList");
				// The whole map goes to filterPageInfo, while only the "pageList" entry is added
				// to the list.
				activity.filterPageInfo(resultMap);
				if(reset){
					activity.browsedProjects.clear();
				}
				activity.browsedProjects.addAll(reslts);
				activity.adapter.notifyDataSetChanged();
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// This sits outside the try, so the list view leaves its refreshing state even after a
		// null result or an exception.
		activity.refreshListView.restoreAfterAction();
		activity.refreshListView.setLastPage(activity.isLastPage());
		if(showEmptyHint){
			// Example: a reset with an empty pageList leaves the size at 0 and shows the empty
			// message. One or more records hides the no-data view.
			if(activity.browsedProjects.size()==0){
				activity.noDataView.showEmptyMessage("亲你还没有浏览过任何项目哦！");
			}else{
				activity.noDataView.hide();
			}
		}
	}
}
