/*
 * HTTP listener for the voice upload. On failure it stops the loading indicator and shows the
 * upload-failed dialog. On success it passes the response through AppUtils.removeFunctionWrapper
 * and, for the "uploadVoice" key only, hands the body to AsyncTaskRunner.runAsync. The parsing
 * runs in FilterStatusCallback and the handling in UploadResponseCallback.
 */
package cn.ralderia.shell.cmke.filters;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class VoiceUploadListener implements HttpRequestListener {
	
	final CMFilterVoiceActivity activity;

	VoiceUploadListener(CMFilterVoiceActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		activity.stopLoading2();
		activity.showUploadFailedDialog(activity.uploadPath);
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		response = AppUtils.removeFunctionWrapper(response, "null");
		// Responses for other keys are ignored, so the loading indicator is not stopped for them.
		if (key.equals("uploadVoice")) {
			ResultSupplier resultSupplier = new FilterStatusCallback(this, response);
			ResultCallback resultCallback = new UploadResponseCallback(this);
			AsyncTaskRunner.runAsync(resultSupplier, resultCallback);
		}
	}

}
