/*
 * Network callback for the signing list. A finished request has its function wrapper removed and
 * goes to processColumnResponse, with the request URL as key and the network flag set. A failed
 * request is ignored.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class SigningListHttpCallback implements HttpRequestListener {
	
	SigningListHttpCallback(CMProjectSigningListActivity activity) {
		this.activity = activity;
	}

	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
	}

	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		activity.processColumnResponse(requester.requestUrl, json, true);
	}
	
	final CMProjectSigningListActivity activity;
}
