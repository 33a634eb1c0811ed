/*
 * Listens to the send-verification-code request. On failure it stops loading and shows a
 * network-error toast. On success it parses the cleaned response with ParseSendCodeTask in the
 * background, and SendCodeResultCallback handles the status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SendCodeRequestCallback implements HttpRequestListener {
	final CMSessionCardInfoEditingActivity activity;

	SendCodeRequestCallback(CMSessionCardInfoEditingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "操作失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String content = AppUtils.removeFunctionWrapper(response, "null");
		// Loading stays on until SendCodeResultCallback finishes.
		AsyncTaskRunner.runAsync(new ParseSendCodeTask(this,content), new SendCodeResultCallback(this));
	}
}
