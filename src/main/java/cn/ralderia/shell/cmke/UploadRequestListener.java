package cn.ralderia.shell.cmke;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Handles the upload response; only a passback of "uploadFile" is parsed.
 */
final class UploadRequestListener implements HttpRequestListener {

	final CMRootActivity activity;
	private final String currentFilePath;
	
	UploadRequestListener(CMRootActivity activity, String currentFilePath) 
	{
		this.activity = activity;
		this.currentFilePath = currentFilePath;
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester request, String url, String response,
			String passback) {

		response = AppUtils.removeFunctionWrapper(response, "null");
		
		// Any other passback gets no callback.
		if (passback.equals("uploadFile")) {
			AsyncTaskRunner.runAsync(new UploadResponseParseTask(this, response), new UploadResultCallback(this, currentFilePath));
		} 
	}

	@Override
	public final void httpRequestDidFail(HttpRequester request, String url, String response) {
		// The loader stops first. Then the activity's current upload path and the raw response go
		// to uploadAgain.
		activity.stopLoading2();
		
		this.activity.uploadAgain(activity.currentUploadFilePath, response);
	}
	
}
