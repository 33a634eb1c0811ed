package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Handles the lbsList reply for one page request.
 */
final class ChatShareLbsHttpListener implements HttpRequestListener {
    final ChatShareLbsCallback parent;
    private final boolean refresh;
    private final int pageIndex;

    ChatShareLbsHttpListener(ChatShareLbsCallback parent, boolean refresh, int pageIndex) {
        this.parent = parent;
        this.refresh = refresh;
        this.pageIndex = pageIndex;
    }

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		// http请求失败
		parent.activity.listView.restoreAfterAction();
		
		// On failure the list still gets its paging state and the adapter is refreshed, so the
		// rows already held stay shown.
		parent.activity.listView.setLastPage(parent.activity.hasNoMorePages());
		parent.activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		// The reply is unwrapped before parsing. Here requester.requestUrl takes the place of
		// lbsKey, and the last argument is true where the cached path passes false.
		String responseText = AppUtils.removeFunctionWrapper(response, "null");
		parent.activity.requestLbsListAsync(refresh, requester.requestUrl, responseText, pageIndex, true);
	}
}
