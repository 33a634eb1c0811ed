/*
 * Handles a submission response: the text passes through AppUtils.removeFunctionWrapper,
 * ArticleParser turns it into an AppsArticle, and SubmitResultCallback reports the outcome; a
 * failed request does nothing.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class SubmitCallback implements HttpRequestListener {
	final CMTopicHeatActivity activity;
	SubmitCallback(CMTopicHeatActivity heatActivity){
		activity = heatActivity;
	}
	@Override
	public void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		// json is reassigned, so the parser receives the unwrapped text rather than the raw
		// response.
		String json = response;
        json = AppUtils.removeFunctionWrapper(json, "null");
        AsyncTaskRunner.runAsync(new ArticleParser(this, json), new SubmitResultCallback(this));
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester,
			String requestName, String key) {
	}

}
