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
			String url, String errorMessage) {
		// On failure the loading dialog is closed only for refresh loads.
		if (refresh) {
			parent.activity.stopLoading2();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String url, String responseBody, String contentType) {
		// The wrapper is stripped before parsing. The response is then cached under the request
		// URL because load is true.
		responseBody = AppUtils.removeFunctionWrapper(responseBody, "null");
		parent.activity.loadPageList(refresh,
				requester.requestUrl, responseBody, pageNum, true);
	}

	final ListLoadCallback parent;
	private final boolean refresh;
	private final int pageNum;
}
