/*
 * Listens to the verify-code request. On failure it stops loading and shows a network-error toast.
 * On success it parses the cleaned response with ParseVerifyCodeTask in the background, and
 * VerifyCodeResultCallback acts on the status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class VerifyCodeRequestCallback implements HttpRequestListener {
	final CMSessionCardInfoEditingActivity activity;

	VerifyCodeRequestCallback(CMSessionCardInfoEditingActivity activity) {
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
		// Loading stays on until VerifyCodeResultCallback finishes.
		AsyncTaskRunner.runAsync(new ParseVerifyCodeTask(this,content), new VerifyCodeResultCallback(this));
	}
}
