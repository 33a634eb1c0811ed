/*
 * Handles the response to an HTTP request made for the main root screen, and does nothing on
 * failure. On success it strips the function wrapper from the response, then passes parsing and
 * member photo handling to a background runner.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class MainRootHttpCallback implements HttpRequestListener {

	final CMMainRootActivity activity;

	MainRootHttpCallback(CMMainRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester,
			String requestName, String key) {
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String jsonString = AppUtils.removeFunctionWrapper(response, "null");
		// Both callbacks keep this object as their parent, so later steps can reach the activity
		// through it.
		AppsArticleParseCallback parseCallback = new AppsArticleParseCallback(this,
				jsonString);
		MemberImageCallback imageCallback = new MemberImageCallback(this);
		AsyncTaskRunner.runAsync(parseCallback, imageCallback);
	}
}
