package cn.ralderia.shell.cmke.activity.chat;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Receives a page of chat messages; readId is the anchor the page was asked for.
 */
final class ChatHttpListener implements HttpRequestListener {
	final CMChatActivity activity;
	private final boolean refresh;
	private final String readId;

	ChatHttpListener(CMChatActivity activity, boolean refresh, String readId) {
		this.activity = activity;
		this.refresh = refresh;
		this.readId = readId;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		activity.chatListView.restoreAfterAction();
		activity.stopLoading2();
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		activity.fetchAndSend(refresh, AppUtils.removeFunctionWrapper(response, "null"), readId);
	}
}
