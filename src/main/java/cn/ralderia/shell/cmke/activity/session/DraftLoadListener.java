/*
 * Receives the draft HTTP response for the project editing screen and strips a function wrapper
 * from it. It then hands ParseDraftTask and ArticleMapCallback to AsyncTaskRunner.runAsync. On
 * failure, the only action is stopping the loading indicator, and only when showLoading is true.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class DraftLoadListener implements HttpRequestListener {
    final CMSessionProjectEditingActivity activity;
    private final boolean showLoading;

    DraftLoadListener(CMSessionProjectEditingActivity _activity, boolean showLoading) {
        this.activity = _activity;
        this.showLoading = showLoading;
    }

    @Override
    public final void httpRequestDidFail( HttpRequester requester,  String requestName,  String key) {
        if (this.showLoading) {
            this.activity.stopLoading2();
        }
    }

    @Override
    public final void httpRequestDidFinish( HttpRequester requester,  String requestName,  String response,  String key) {
        String _json = AppUtils.removeFunctionWrapper(response, "null");
        // On success the indicator is not stopped in this method; showLoading is forwarded to
        // ArticleMapCallback instead.
        AsyncTaskRunner.runAsync(new ParseDraftTask(this, _json), new ArticleMapCallback(this, showLoading));
    }
}
