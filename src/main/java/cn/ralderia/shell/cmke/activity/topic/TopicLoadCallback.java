/*
 * Handles the article request reply for CMTopic60SecondsActivity. On success it strips the
 * function wrapper and passes the response to requestArticle, with the request URL as the cache
 * name and the network flag set. On failure it stops the loading state.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class TopicLoadCallback implements HttpRequestListener {

	final CMTopic60SecondsActivity activity;
	private final boolean refresh;
	
	TopicLoadCallback(CMTopic60SecondsActivity activity) {
		this.activity = activity;
		// refresh is always true, so a failure always stops loading and every success is passed on
		// as a refresh.
		refresh = true;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		if (refresh) {
			activity.stopLoading2();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		response = AppUtils.removeFunctionWrapper(response, "null");
		activity.requestArticle(refresh, requester.requestUrl, response, true);
	}
}
