/*
 * Handles the upload HTTP reply. The function wrapper is stripped, and for the "uploadFile" key
 * AsyncTaskRunner runs an UploadResponseParseTask and hands the result to an UploadResultCallback.
 * On failure the activity's loader is stopped and uploadAgain is called.
 */
package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class UploadRequestListener implements HttpRequestListener {

	final CMRootActivity activity;
	/**
	 * Path given at construction; passed on to UploadResultCallback for its success or retry call.
	 */
	private final String currentFilePath;
	
	UploadRequestListener(CMRootActivity activity, String currentFilePath) 
	{
		this.activity = activity;
		this.currentFilePath = currentFilePath;
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response,
			String key) {

		response = AppUtils.removeFunctionWrapper(response, "null");
		
		// Any other key gets no callback.
		if (key.equals("uploadFile")) {
			AsyncTaskRunner.runAsync(new UploadResponseParseTask(this, response), new UploadResultCallback(this, currentFilePath));
		} 
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		// The loader stops first. Then the activity's current upload path and the key go
		// to uploadAgain.
		activity.stopLoading2();
		
		this.activity.uploadAgain(activity.currentUploadFilePath, key);
	}
	
}
