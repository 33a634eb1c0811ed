/*
 * Handles the network reply for a more-list page request. On success it strips a function wrapper
 * from the response and hands it to onPageLoaded, using the request URL as the cache name. On
 * failure it only resets the pull-refresh view and its last-page state.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class CommentRequestCallback implements HttpRequestListener {

	final CommentLoadCallback parent;
	private final boolean refresh;
	private final int pageNum;

	CommentRequestCallback(final CommentLoadCallback parent,
			boolean refresh, int pageNum) {
		this.parent = parent;
		this.refresh = refresh;
		this.pageNum = pageNum;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		// Failure leaves the existing sections untouched; it only ends the header or footer action
		// and redraws the list.
		parent.activity.refreshListView.restoreAfterAction();
		parent.activity.refreshListView.setLastPage(parent.activity
				.isLastPage());
		parent.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		response = AppUtils.removeFunctionWrapper(response, "null");
		// Passed with isNetwork true, carrying the refresh flag and page number captured when the
		// request was built.
		parent.activity.onPageLoaded(refresh,
				requester.requestUrl, response, pageNum, true);
	}
}
