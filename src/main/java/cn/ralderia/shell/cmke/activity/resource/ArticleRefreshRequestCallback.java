/*
 * Listens for the member detail request on the second detail activity. On failure it shows a
 * network error only if no article is displayed yet. On success it strips the response wrapper,
 * loads the article with the request URL and refresh on, and then loads Q&A.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * The class <code>ArticleRefreshRequestCallback</code>
 */
final class ArticleRefreshRequestCallback implements HttpRequestListener {

	final CMResourceDetailActivity2 owner;

	private final boolean refresh;

	ArticleRefreshRequestCallback(final CMResourceDetailActivity2 owner, final boolean refresh) {
		this.owner = owner;
		this.refresh = refresh;
	}

	@Override
	public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
		if (this.owner.article == null)
			this.owner.noDataView.showNetworkError();
		else
			this.owner.noDataView.hide();
	}

	@Override
	public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
		final String json = AppUtils.removeFunctionWrapper(response, "null");
		this.owner.loadArticle(requester.requestUrl, json, true);
		// Q&A loading is started right after the article load is handed off.
		this.owner.loadQandA();
	}
}
