package cn.ralderia.shell.service;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;

/**
 * Reads the page of push messages the service asked for and hands the list to
 * ArticleClickHandler, which notifies the first one. A failed request shows nothing.
 */
final class MessageAffirmCallback implements HttpRequestListener {

	final AppsUpdateService service;

	MessageAffirmCallback(AppsUpdateService service) {
		this.service = service;
	}

	public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
	}

	public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
		List articles = AppsArticle.toList(AppUtils.removeFunctionWrapper(response, "null"));
		if (articles != null) {
			new ArticleClickHandler(this, articles).callback(null);
		}
	}
}
