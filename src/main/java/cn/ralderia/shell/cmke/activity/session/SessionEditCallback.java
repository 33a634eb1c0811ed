/*
 * Listens for requests from the activity editing screen. showLoading is fixed to true by the only
 * constructor, so a failed request always stops the loading indicator. A finished request has its
 * function wrapper removed and goes to AsyncTaskRunner, where PageListParser produces the result
 * and ArticleDetailConsumer receives it along with the flag.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class SessionEditCallback implements HttpRequestListener {
    final CMSessionActivityEditingActivity activity;
    private final boolean showLoading;

    SessionEditCallback(CMSessionActivityEditingActivity activity) {
        this.activity = activity;
        // This is always true, because the constructor takes no flag.
        this.showLoading = true;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        if (this.showLoading) {
            this.activity.stopLoading2();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new PageListParser(this, json), new ArticleDetailConsumer(this, this.showLoading));
    }
}
