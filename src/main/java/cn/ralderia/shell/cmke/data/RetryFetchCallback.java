/*
 * HTTP listener for the countAdvert request. On failure it posts DelayedFetchTask to repeat the
 * call after 3000 ms. On success it parses the unwrapped reply off the calling thread with
 * ParseAppsArticleTask and lets RetryCheckCallback decide whether to retry. Both retry paths
 * receive the URL, method and attempt value unchanged.
 */
package cn.ralderia.shell.cmke.data;

import android.os.Handler;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class RetryFetchCallback implements HttpRequestListener {
    final ArticleManager owner;
    private final String requestKey;
    private final String cacheMethod;
    private final int retryAttempt;

    RetryFetchCallback(ArticleManager outer, String requestUrl, String cacheMethod, int attempt) {
        this.owner = outer;
        // The request URL is stored as requestKey and later reused as the URL for the repeat call.
        this.requestKey = requestUrl;
        this.cacheMethod = cacheMethod;
        this.retryAttempt = attempt;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedFetchTask(this, requestKey, cacheMethod, retryAttempt), 3000); // 3秒后重试

    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");

        // 解析 JSON 后交给回调检查结果
        AsyncTaskRunner.runAsync(new ParseAppsArticleTask(this, json),
                new RetryCheckCallback(this, requestKey, cacheMethod, retryAttempt)
        );
    }
}
