package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class CommentRequestCallback implements HttpRequestListener {

	final CommentLoadCallback this_commentloadcallback;
	private final boolean refresh;
	private final int pageNum;

	CommentRequestCallback(final CommentLoadCallback comment_loadcallback,
			boolean refresh, int pageNum) {
		this_commentloadcallback = comment_loadcallback;
		this.refresh = refresh;
		this.pageNum = pageNum;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester httpRequester, String url,
			String errorMessage) {
		this_commentloadcallback.activity.refreshListView.h();
		this_commentloadcallback.activity.refreshListView.d(this_commentloadcallback.activity
				.isLastPage());
		this_commentloadcallback.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String url,
			String result, String tag) {
		// The wrapper is stripped, and the request URL is passed as the cache name for this page.
		result = AppUtils.removeFunctionWrapper(result, "null");
		this_commentloadcallback.activity.onPageLoaded(refresh,
				requester.requestUrl, result, pageNum, true);
	}
}
