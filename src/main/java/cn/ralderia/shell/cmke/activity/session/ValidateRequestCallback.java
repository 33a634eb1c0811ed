/*
 * Listens to the validation request. On success it always forwards the refresh flag, the request
 * URL and the cleaned response to startUpload. On failure it only stops loading, and only when
 * refresh is true.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ValidateRequestCallback implements HttpRequestListener {
	private final boolean refresh;
	final CMSessionCardInfoEditingActivity activity;

	ValidateRequestCallback(CMSessionCardInfoEditingActivity activity,
			boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		// With refresh false a failure has no visible effect: no toast is shown and loading is
		// left alone.
		if (refresh) {
			activity.stopLoading2();
		}
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String content = AppUtils.removeFunctionWrapper(response, "null");

		activity.startUpload(refresh, requester.requestUrl, content);
	}
}
