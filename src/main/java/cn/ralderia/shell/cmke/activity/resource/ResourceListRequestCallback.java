/*
 * Handles the list page request for the cooperate project fragment, reached through the owner
 * callback's fragment field. On failure it restores the list view, updates its last-page flag and
 * refreshes the adapter. It shows a network message only when the list is empty. On success it
 * strips the response wrapper and passes reset, the request URL, the JSON and the page number to
 * the fragment's loadPage with refresh on.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * The class <code>ResourceListRequestCallback</code>
 */
final class ResourceListRequestCallback implements HttpRequestListener {

	final ProjectFragmentListCallback owner;

	private final int page;

	private final boolean reset;

	ResourceListRequestCallback(final ProjectFragmentListCallback owner, final boolean z, final int i) {
		this.owner = owner;
		this.reset = z;
		this.page = i;
	}

	@Override
	public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
		this.owner.fragment.listView.restoreAfterAction();
		this.owner.fragment.listView.setLastPage(this.owner.fragment.isLastPage());
		this.owner.fragment.adapter.notifyDataSetChanged();
		if (this.owner.fragment.articles.size() == 0)
			this.owner.fragment.noDataView.showEmptyMessage("\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u786e\u4fdd\u7f51\u7edc\u987a\u7545\u540e\u518d\u70b9\u6211\u5427~");
		else {
			this.owner.fragment.noDataView.hide();
		}
	}

	@Override
	public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
		final String json = AppUtils.removeFunctionWrapper(response, "null");
		this.owner.fragment.loadPage(this.reset, requester.requestUrl, json, this.page, true);
	}
}
