/*
 * Handles the HTTP outcome of the registration submit. A failure re-enables the register button,
 * stops the loading indicator and shows a network toast straight away. A success strips the
 * response wrapper and parses it through AsyncTaskRunner, and the result goes to
 * RegisterResultHandler.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class RegisterStep2RequestListener implements HttpRequestListener {
	final CMSessionRegisterStep2Activity activity;

	RegisterStep2RequestListener(CMSessionRegisterStep2Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		activity.registerButton.setEnabled(true);
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "注册失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String j = AppUtils.removeFunctionWrapper(response, "null");
		// The button and loading indicator are not reset here on success; RegisterResultHandler
		// resets them after parsing.
		AsyncTaskRunner.runAsync(new RegisterStep2ParseArticleTask(this, j),
				new RegisterResultHandler(this));
	}
}
