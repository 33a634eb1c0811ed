/*
 * Receives the member info request that MemberInfoLoadCallback issues for the first detail
 * activity. On failure it shows a network error only when no detail article is shown yet, and
 * otherwise hides the placeholder. On success it strips the response wrapper and loads the article
 * with the request URL and refresh on.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * The class <code>MemberInfoRequestCallback</code>
 */
final class MemberInfoRequestCallback implements HttpRequestListener {

	final MemberInfoLoadCallback owner;

	private final boolean refresh;

	MemberInfoRequestCallback(final MemberInfoLoadCallback owner, final boolean z) {
		this.owner = owner;
		this.refresh = z;
	}

	@Override
	public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
		if (this.owner.owner.detailArticle == null)
			this.owner.owner.noDataView.showNetworkError();
		else {
			this.owner.owner.noDataView.hide();
		}
	}

	@Override
	public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
		final String json = AppUtils.removeFunctionWrapper(response, "null");
		this.owner.owner.loadArticle(requester.requestUrl, json, true);
	}
}
