/*
 * Handles the reply to the detail screen's article list request. A failure only stops the loading
 * dialog, and only when refresh is set. A success strips a function wrapper from the response and
 * passes it to loadPageList with caching on, keyed by the requester's URL.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ListRequestListener implements HttpRequestListener {

	ListRequestListener(ListLoadCallback parent, boolean refresh,
			int pageNum) {
		this.parent = parent;
		this.refresh = refresh;
		this.pageNum = pageNum;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester,
			String requestName, String key) {
		if (refresh) {
			parent.activity.stopLoading2();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		response = AppUtils.removeFunctionWrapper(response, "null");
		parent.activity.loadPageList(refresh,
				requester.requestUrl, response, pageNum, true);
	}

	final ListLoadCallback parent;
	private final boolean refresh;
	private final int pageNum;
}
