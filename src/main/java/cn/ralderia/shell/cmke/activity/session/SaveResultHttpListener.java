/*
 * Receives the outcome of a save request for the creator activity. On success it unwraps the
 * response and hands the refresh flag, the requester's URL and the JSON to the activity's
 * runUploadTask.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class SaveResultHttpListener implements HttpRequestListener {
	private final boolean refresh;
	final CMSessionUserInfoEditing4CreatorActivity activity;

	SaveResultHttpListener(
			final CMSessionUserInfoEditing4CreatorActivity activity,
			final boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void httpRequestDidFail(final HttpRequester requester,
			final String requestName, final String key) {
		// Loading stops on failure only when refresh is set. With refresh false, a failure has no
		// visible effect here.
		if (refresh)
			activity.stopLoading2();
	}

	@Override
	public void httpRequestDidFinish(final HttpRequester requester,
			final String requestName, final String response, final String key) {
		final String json = AppUtils.removeFunctionWrapper(response, "null");
		activity.runUploadTask(refresh, requester.requestUrl, json);

	}
}
