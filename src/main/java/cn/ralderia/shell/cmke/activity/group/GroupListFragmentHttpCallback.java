/*
 * Receives the reply to a member action in CMGroupListFragment. Failure dismisses the loading
 * dialog and shows a network failure toast. Success strips the function wrapper and pairs
 * ArticleSupplier, which parses the JSON, with GroupListFragmentActionCallback.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupListFragmentHttpCallback implements HttpRequestListener {
	final CMGroupListFragment fragment;
	private final int action;
	private final AppsArticle article;

	GroupListFragmentHttpCallback(CMGroupListFragment f, int act,
			AppsArticle ar) {
		fragment = f;
		action = act;
		article = ar;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		fragment.dismissLoading();
		ToastHelper.showMessage(fragment.getActivity(), "操作失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		// The action code and article are forwarded unchanged, so the result handler knows which
		// row to update or remove.
		AsyncTaskRunner.runAsync(new ArticleSupplier(this, json),
				new GroupListFragmentActionCallback(this, action, article));
	}
}
