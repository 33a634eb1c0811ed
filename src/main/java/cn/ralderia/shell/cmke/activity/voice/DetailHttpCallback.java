/*
 * Receives the result of the detail request. A failure hides the loading view. A success strips
 * the response wrapper and passes the JSON to loadArticle, which parses and caches it.
 */
package cn.ralderia.shell.cmke.activity.voice;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class DetailHttpCallback
        implements HttpRequestListener
{
    final CMVoiceDetailActivity detailActivity;
    /**
     * Always true. It is passed as loadArticle's first argument, so the loading view is hidden
     * after a successful load too.
     */
    private final boolean showLoading;

    DetailHttpCallback(CMVoiceDetailActivity activity)
    {
        this.detailActivity = activity;
        this.showLoading = true;
    }

    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
    {
        if (this.showLoading) this.detailActivity.stopLoading2();
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
    {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        this.detailActivity.loadArticle(showLoading, requester.requestUrl, json, true);
    }
}
