/*
 * Receives a comment page response, passes it through AppUtils.removeFunctionWrapper, and hands a
 * CommentPageListParser and a PageListLoadCallback to AsyncTaskRunner.runAsync; a failed request
 * is ignored.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class PageListHttpCallback implements HttpRequestListener {
    final CMTopicHeatActivity activity;
    /**
     * Forwarded to PageListLoadCallback, where true clears the activity's existing comments before
     * the new page is added.
     */
    private final boolean refresh;
    
    PageListHttpCallback(CMTopicHeatActivity heatActivity, boolean clear) {
        activity = heatActivity;
        refresh = clear;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        AsyncTaskRunner.runAsync(new CommentPageListParser(this, AppUtils.removeFunctionWrapper(response, "null")), new PageListLoadCallback(this, refresh));
    }
}
