/*
 * Handles the HTTP reply for a submission made from CMResourceDetailForFuhuaFragment. A failure
 * hides the loading indicator and shows a network-error toast. A success unwraps the response and
 * passes it to AsyncTaskRunner.runAsync, pairing FragmentArticleParser with
 * FragmentArticleSubmitCallback, which updates the fragment and hides the loading indicator
 * itself.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FragmentArticleRequestCallback implements HttpRequestListener{
	FragmentArticleRequestCallback(CMResourceDetailForFuhuaFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
		this.fragment.dismissLoading();
		ToastHelper.showMessage(this.fragment.getActivity(), "操作失败，请检查网络");
	}

	@Override
	 public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		FragmentArticleParser parser = new FragmentArticleParser(this, json);
		FragmentArticleSubmitCallback resultCallback = new FragmentArticleSubmitCallback(this);
		AsyncTaskRunner.runAsync(parser, resultCallback);
	  }
	/**
	 * The parser and submit callback reach the fragment through this field by way of their owner
	 * reference.
	 */
	final CMResourceDetailForFuhuaFragment fragment;
}
