/*
 * Listener for the save request. A failure ends loading and shows a network-error toast. A
 * response has its function wrapper stripped and is parsed in the background, and
 * SaveArticleResultCallback judges the result.
 */
package cn.ralderia.shell.cmke.activity.user;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SaveArticleHttpCallback implements HttpRequestListener {
	final CMUserDetailActivity activity;

	SaveArticleHttpCallback(CMUserDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		this.activity.stopLoading2();
		ToastHelper.showMessage(this.activity, "保存失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		// Loading is not stopped on this path; the result callback stops it after parsing,
		// whatever the outcome.
		ResultSupplier callable = new ParseSavedArticleCallable(this, json);
		SaveArticleResultCallback callback = new SaveArticleResultCallback(this);
		AsyncTaskRunner.runAsync(callable, callback);
	}

}
