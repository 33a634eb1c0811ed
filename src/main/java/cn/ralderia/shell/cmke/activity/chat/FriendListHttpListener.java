/*
 * Receives the outcome of the friend list request. On failure, the list is left in a finished
 * state with its empty-state view. On success, the response wrapper is stripped and the JSON goes
 * to the fragment's requestPage, along with the refresh flag and page index stored here.
 */
package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

//-- 服务器请求事件监听
final class FriendListHttpListener implements HttpRequestListener {
	final FriendListRequestCallback owner;

	private final int pageIndex;
	private final boolean refreshFlag;

	FriendListHttpListener(FriendListRequestCallback owner,
			boolean refreshFlag, int pageIndex) {
		this.owner = owner;
		this.refreshFlag = refreshFlag;
		this.pageIndex = pageIndex;
	}

	//请求失败的回调函数
	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		// The pending header or footer action is ended first, so the list leaves its loading state
		// even though no data arrived.
		this.owner.fragment.listView.restoreAfterAction();
		
		this.owner.fragment.listView
			.setLastPage(this.owner.fragment.isLastPage());
		this.owner.fragment.friendAdapter.notifyDataSetChanged();
		
		// The not-found view appears only when the list has no friends at all. If earlier or
		// cached entries exist, they stay visible.
		if (this.owner.fragment.friends.size() == 0) {
			// 告诉该组件无数据
			this.owner.fragment.noDataView.showNotFound();
		} else {
			this.owner.fragment.noDataView.hide();
		}
	}

	//请求成功的回调函数。其中的responseText参数保存的是HTTP请求中获得的Json格式数据。
	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		// The final true separates this network result from the cached fill in
		// FriendListRequestCallback, which passes false. The request URL stands in the position
		// where that call passes the member id.
		this.owner.fragment.requestPage(this.refreshFlag,
				requester.requestUrl, json, this.pageIndex, true);
	}
}
