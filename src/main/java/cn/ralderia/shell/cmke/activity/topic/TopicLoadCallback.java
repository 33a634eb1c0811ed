package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class TopicLoadCallback implements HttpRequestListener {

	final CMTopic60SecondsActivity activity;
	private final boolean refresh;
	
	/**
	 * refresh is always true, so every failure stops the loading indicator.
	 */
	TopicLoadCallback(CMTopic60SecondsActivity activity) {
		this.activity = activity;
		refresh = true;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester httpRequester, String url,
			String errorMessage) {
		if (refresh) {
			activity.stopLoading2();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester httpRequester, String url,
			String result, String tag) {
		// The wrapper is stripped before the JSON is handed on. The request URL and true go along
		// with it.
		result = AppUtils.removeFunctionWrapper(result, "null");
		activity.requestArticle(refresh, httpRequester.requestUrl, result, true);
	}
}
