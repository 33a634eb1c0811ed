/*
 * Listens to the card save request. On failure it stops loading and shows a network-error toast.
 * On success it parses the cleaned response with ParseSaveArticleTask in the background and passes
 * the close flag on to SaveResultCallback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class SaveRequestCallback implements HttpRequestListener {
	private final boolean close;
	final CMSessionCardInfoEditingActivity activity;

	SaveRequestCallback(CMSessionCardInfoEditingActivity activity,boolean close) {
		this.activity = activity;
		this.close=close;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		activity.stopLoading2();
		ToastHelper.showMessage(activity, "保存失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String content = AppUtils.removeFunctionWrapper(response, "null");
		// Loading is not stopped here; SaveResultCallback stops it after parsing.
		AsyncTaskRunner.runAsync(new ParseSaveArticleTask(this,content), new SaveResultCallback(this,close));
	}
}
