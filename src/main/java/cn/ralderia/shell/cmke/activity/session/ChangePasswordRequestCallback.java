/*
 * Listens to the change-password request. On failure it stops loading and shows a network-error
 * toast. On success, AsyncTaskRunner parses the cleaned response with ParseChangePasswordTask, and
 * ChangePasswordResultCallback reports the outcome.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class ChangePasswordRequestCallback implements HttpRequestListener {
	final CMSessionChangePasswordActivity activity;

	ChangePasswordRequestCallback(CMSessionChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester,
			String requestName, String key) {
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "修改失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String content = AppUtils.removeFunctionWrapper(response, "null");
		// Loading stays active here; ChangePasswordResultCallback stops it once parsing is done.
		AsyncTaskRunner.runAsync(new ParseChangePasswordTask(this, content),
				new ChangePasswordResultCallback(this));
	}
}
