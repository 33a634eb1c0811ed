/*
 * Handles the outcome of the topic request for CMTopicHeatActivity: a response is passed through
 * AppUtils.removeFunctionWrapper and then to parseTopicData, and a failure updates the no-data
 * view.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ListHttpCallback implements HttpRequestListener {
	final CMTopicHeatActivity activity;
	private final boolean refreshing;
	
	ListHttpCallback(CMTopicHeatActivity heatActivity) {
		activity = heatActivity;
		// The constructor sets this to true, so every response handled here is passed to
		// parseTopicData as a refresh.
		refreshing = true;
	}
	@Override
	public void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
        activity.parseTopicData(refreshing, requester.requestUrl, json, true);
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester,
			String requestName, String key) {
		// A failed request shows the network error only while no article is loaded; if a topic is
		// already shown, the placeholder is hidden instead.
		if (activity.article == null) {
			activity.noDataView.showNetworkError();
        } else {
        	activity.noDataView.hide();
        }
	}

}
