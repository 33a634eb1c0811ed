/*
 * Handles the HTTP reply for a follow or unfollow request from CMResourceDetailForFuhuaActivity. A
 * failure stops loading with stopLoading2 and toasts a network error. A success unwraps the
 * response and parses it with FuhuaFollowParser through AsyncTaskRunner, then passes the result to
 * FuhuaFollowResultCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FuhuaFollowRequestCallback implements HttpRequestListener {
	FuhuaFollowRequestCallback(CMResourceDetailForFuhuaActivity activity, boolean unfollow) {
		super();
		this.activity = activity;
		this.unfollow = unfollow;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		this.activity.stopLoading2();
		ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester, String requestName,
			String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		FuhuaFollowParser parser = new FuhuaFollowParser(this, json);
		// The unfollow flag is forwarded only to the result callback, which needs it to choose its
		// texts; the parser works the same either way.
		FuhuaFollowResultCallback resultCallback = new FuhuaFollowResultCallback(this, this.unfollow);
		AsyncTaskRunner.runAsync(parser, resultCallback);
	}
	final CMResourceDetailForFuhuaActivity activity;
	private final boolean unfollow;
}
