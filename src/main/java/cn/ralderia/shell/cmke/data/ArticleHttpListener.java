/*
 * HTTP listener for one article request: a failure schedules ArticleRetry two seconds later, while
 * a success strips the response wrapper and hands the text to ArticleParser, whose AppsArticle
 * goes to ArticleStatusCallback.
 */
package cn.ralderia.shell.cmke.data;

import android.os.Handler;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

/**
 * Http请求回调
 *
 */
final class ArticleHttpListener implements HttpRequestListener {
    // 外部类实例
    final ArticleManager owner;
    /**
     * Kept so that retries can call createIntegral again with the same url and tabId.
     */
    private final String tabId;
    private final String url;

    /**
     *  资源实例化
     */
    ArticleHttpListener(ArticleManager owner, String url, String tabId) {
        this.owner = owner;
        this.url = url;
        this.tabId = tabId;
    }

    /**
     * 请求失败后执行
     */
    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
    	// 2秒后重连
    	new Handler().postDelayed(new ArticleRetry(this, this.url, this.tabId), 2000);
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
    	// ArticleParser receives this cleaned text, not the raw response.
    	String result = AppUtils.removeFunctionWrapper(response, "null");

        // 异步执行
    	AsyncTaskRunner.runAsync(new ArticleParser(this, result), new ArticleStatusCallback(this, this.url, this.tabId));
    }

}
