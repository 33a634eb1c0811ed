package cn.ralderia.shell.cmke.activity.chat;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * Shows cached list JSON first, then always requests the fresh page from the server.
 */
final class ChatShareLbsCallback implements ResultCallback {
    final CMChatShareActivity activity;
    private final String lbsKey;
    private final int pageIndex;
    private final Map params;
    private final boolean refresh;

    ChatShareLbsCallback(CMChatShareActivity activity, String lbsKey, int pageIndex, Map params, boolean refresh) {
        this.activity = activity;
        this.lbsKey = lbsKey;
        this.pageIndex = pageIndex;
        this.params = params;
        this.refresh = refresh;
    }

	@Override
	public void callback(Object result) {
		if(result != null) {
			String value = (String)result;
			// Non-empty cached JSON is rendered before the request goes out, so the list shows
			// rows while it waits.
			if(!AppUtils.isNullOrEmpty(value)) {
				activity.requestLbsListAsync(true, lbsKey, value, pageIndex, false);
			}
		}
		// The request is sent whether or not a cached value existed.
		activity.httpRequest.postForm(new ChatShareLbsHttpListener(this, refresh, pageIndex), "visitor/cms/member/lbsList.htm", params, "visitor/cms/member/lbsList.htm");
	}
}
