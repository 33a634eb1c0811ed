/*
 * HTTP listener for a user-info refresh that ignores failures. On success, it passes the request
 * URL and the unwrapped body to ArticleManager.fetchWithFallback with true and the caller's
 * completion callback.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class RefreshUserInfoCallback implements HttpRequestListener {
    final ArticleManager owner;
    private final CompletionCallback callback;

    RefreshUserInfoCallback(ArticleManager outer, CompletionCallback callback){
        this.owner = outer;
        this.callback = callback;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // 请求失败时不处理
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // Any completion notice is left to fetchWithFallback; this listener never calls the
        // callback itself.
        owner.fetchWithFallback(requester.requestUrl, json, true, this.callback);
    }
}
