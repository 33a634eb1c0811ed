/*
 * Listener for the user-loading request. On failure it only ends the loading indicator, and only
 * if one was shown. On success it strips the response's function wrapper and passes the request
 * URL and body to loadArticleAsync, with showLoading and true.
 */
package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class LoadUserHttpCallback implements HttpRequestListener {
	
	private final boolean showLoading;

	final CMUserDetailActivity activity;

	LoadUserHttpCallback(CMUserDetailActivity activity, boolean showLoading) {
		this.activity = activity;
		this.showLoading = showLoading;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		if (showLoading) {
			this.activity.stopLoading2();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		response = AppUtils.removeFunctionWrapper(response, "null");
		this.activity.loadArticleAsync(this.showLoading, requester.requestUrl, response, true);
	}

}
