/*
 * Handles the HTTP reply for a submission from CMResourceDetailForFuhuaActivity. A failure stops
 * the loading indicator with stopLoading2 and toasts a network error. A success unwraps the
 * response and hands it to AsyncTaskRunner.runAsync, with FuhuaArticleParser as the producer and
 * FuhuaArticleSubmitCallback as the receiver; that receiver reports the outcome and stops loading.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FuhuaArticleRequestCallback implements HttpRequestListener{
	FuhuaArticleRequestCallback(CMResourceDetailForFuhuaActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		this.activity.stopLoading2();
		ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
	}

	@Override
	 public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		FuhuaArticleParser parser = new FuhuaArticleParser(this, json);
		AsyncTaskRunner.runAsync(parser, new FuhuaArticleSubmitCallback(this));
	  }
	final CMResourceDetailForFuhuaActivity activity;
}
