/*
 * Receives the reply to a member action sent from CMGroupListActivity. Failure stops the loading
 * indicator and shows a network failure toast. Success strips the function wrapper and hands the
 * JSON on for parsing.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class GroupListActionHttpCallback implements HttpRequestListener {
	final CMGroupListActivity parent;
	private final int action;
	private final AppsArticle article;

	GroupListActionHttpCallback(CMGroupListActivity parent, int act,
			AppsArticle art) {
		this.parent = parent;
		action = act;
		article = art;
	}

	@Override
	public final void httpRequestDidFail(HttpRequester requester, String requestName,
			String key) {
		parent.stopLoading2();
		ToastHelper.showMessage(parent, "操作失败，请检查网络");
	}

	@Override
	public final void httpRequestDidFinish(HttpRequester requester,
			String requestName, String response, String key) {
		String json = AppUtils.removeFunctionWrapper(response, "null");
		// The parser is paired with GroupActionResultCallback, which carries the same action code
		// and article. The list update therefore happens there, not in this method.
		AsyncTaskRunner
				.runAsync(new ArticleParseCallback(this, json),
						new GroupActionResultCallback(this, action, article));
	}
}
