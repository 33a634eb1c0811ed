package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ListHttpCallback implements HttpRequestListener {
	final CMTopicHeatActivity activity;
	private final boolean refreshing;
	
	ListHttpCallback(CMTopicHeatActivity heatActivity) {
		activity = heatActivity;
		// This callback always passes true as the refreshing flag to parseTopicData.
		refreshing = true;
	}
	@Override
	public void httpRequestDidFinish(HttpRequester httpRequester,
			String methodName, String result, String error) {
		String json = AppUtils.removeFunctionWrapper(result, "null");
        activity.parseTopicData(refreshing, httpRequester.requestUrl, json, true);
	}

	@Override
	public void httpRequestDidFail(HttpRequester httpRequester,
			String methodName, String error) {
		// The error view appears only when nothing has loaded. A topic already shown stays
		// visible.
		if (activity.article == null) {
			activity.noDataView.showNetworkError();
        } else {
        	activity.noDataView.hide();
        }
	}

}
