/*
 * HTTP listener for the sysdate request. On success it passes the body to
 * fetchSysdateWithFallback. On both success and failure, it asks for syncSysdate again whenever
 * ArticleManager.sysdateCache is still null; that field is what UserInfoMapCallback fills.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ReloadFallbackCallback implements HttpRequestListener {
    final ArticleManager owner;
    private final FinishCallback callback;

    ReloadFallbackCallback(ArticleManager outer, FinishCallback callback){
        this.owner = outer;
        this.callback = callback;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        if (owner.sysdateCache == null) {
            owner.syncSysdate(this.callback);
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");

        owner.fetchSysdateWithFallback(requester.requestUrl, json, true, callback);

        // This check follows the fetch call, so a reply that leaves the cache unset triggers
        // syncSysdate with the same callback.
        if (owner.sysdateCache == null) {
            owner.syncSysdate(this.callback);
        }
    }
}
