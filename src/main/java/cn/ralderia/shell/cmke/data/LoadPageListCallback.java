/*
 * Handles the HTTP reply for a page list: the body is unwrapped, then parsed off the calling
 * thread by PageListLoader. The result is passed to ArticleCountCallback together with the
 * caller's completion callback.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class LoadPageListCallback implements HttpRequestListener {
    final ArticleManager owner;
    /**
     * This is the caller's completion hook, which is only forwarded to ArticleCountCallback. It is
     * not invoked when the request fails, because that branch does nothing.
     */
    private final CompletionCallback callback;

    LoadPageListCallback(ArticleManager outer, CompletionCallback callback){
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
        AsyncTaskRunner.runAsync(new PageListLoader(this, json),
                new ArticleCountCallback(this, this.callback)
        );
    }
}
