/*
 * Handles the HTTP reply for an article load: the body is unwrapped, then parsed off the calling
 * thread by ParseAppsArticleForLoadTask. The parsed result goes to LoadCompleteCallback, which
 * reaches the owning ArticleManager through this object's owner field.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ArticleLoadCallback implements HttpRequestListener {
    final ArticleManager owner;

    ArticleLoadCallback(ArticleManager outer){
        this.owner = outer;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // 请求失败时不处理
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {

        String json = AppUtils.removeFunctionWrapper(response, "null");

        // 解析 JSON 后交给回调处理
        AsyncTaskRunner.runAsync(new ParseAppsArticleForLoadTask(this, json),
                new LoadCompleteCallback(this)
        );
    }
}
