/*
 * HTTP listener for the SMS code request of CMSessionRegisterPhoneStep15Activity. A failure stops
 * the loading indicator and shows "operation failed, please check the network". A finished
 * response goes through AppUtils.removeFunctionWrapper with "null", is parsed by
 * SendSmsParseCallable and handled by SendSmsResultCallback through AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;

/** Handles the HTTP request for sending the SMS code. */
final class SendSmsRequestListener implements HttpRequestListener {

	final CMSessionRegisterPhoneStep15Activity activity;

	SendSmsRequestListener(CMSessionRegisterPhoneStep15Activity activity) {
		this.activity = activity;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		this.activity.stopLoading2();
		ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String cleanedResponse = AppUtils.removeFunctionWrapper(response,
				"null");
		ResultSupplier supplier = new SendSmsParseCallable(this,
				cleanedResponse);
		ResultCallback callback = new SendSmsResultCallback(this);
		AsyncTaskRunner.runAsync(supplier, callback);
	}

}
