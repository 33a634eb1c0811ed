/*
 * Handles the article HTTP reply. The function wrapper is stripped from the response, then
 * AsyncTaskRunner runs an ArticleParseTask on the text and passes its result to a
 * MemberImageListener.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ArticleRequestListener implements HttpRequestListener {

	final CMRootActivity activity;
	
	ArticleRequestListener(CMRootActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response,
			String key) {

		response = AppUtils.removeFunctionWrapper(response, "null");
		
		AsyncTaskRunner.runAsync(new ArticleParseTask(this, response), new MemberImageListener(this));
	}

	/**
	 * A failed request is ignored, with no retry and no message to the user.
	 */
	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		
	}
	
}
