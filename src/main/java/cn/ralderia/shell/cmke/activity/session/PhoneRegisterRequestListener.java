/*
 * HTTP listener for the phone registration request of CMSessionRegisterPhoneStep15Activity. A
 * failure stops the loading indicator and shows a network-error toast. A finished response goes
 * through AppUtils.removeFunctionWrapper with "null", is parsed by PhoneRegisterParseCallable and
 * applied by PhoneRegisterResultCallback via AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;

/** Handles the HTTP request for registration. */
final class PhoneRegisterRequestListener implements HttpRequestListener {

	/**
	 * Passed to the result callback as its token, which becomes the current user only when the
	 * activity came from login.
	 */
	private final String phone;
	final CMSessionRegisterPhoneStep15Activity activity;

	PhoneRegisterRequestListener(CMSessionRegisterPhoneStep15Activity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		this.activity.stopLoading2();
		ToastHelper.showMessage(this.activity, "注册失败，请检查网络");
	}

	@Override
	public void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String cleanedResponse = AppUtils.removeFunctionWrapper(response,
				"null");
		ResultSupplier supplier = new PhoneRegisterParseCallable(this,
				cleanedResponse);
		ResultCallback callback = new PhoneRegisterResultCallback(this, this.phone);
		AsyncTaskRunner.runAsync(supplier, callback);
	}

}
