/*
 * Receives the project HTTP response for the editing screen and strips a function wrapper with
 * removeFunctionWrapper. It then hands ParseArticleTask and ProjectLoadedCallback to
 * AsyncTaskRunner.runAsync; that callback passes the parsed article to showArticle. The
 * showLoading flag travels on to the callback, and on failure it alone decides whether
 * stopLoading2 is called.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ProjectLoadListener implements HttpRequestListener {
    final CMSessionProjectEditingActivity activity;
    private final boolean showLoading;

    ProjectLoadListener(CMSessionProjectEditingActivity _activity, boolean showLoading) {
        this.activity = _activity;
        this.showLoading = showLoading;
    }

    @Override
    public final void httpRequestDidFail( HttpRequester requester, String requestName, String key) {
        // Both branches of the currentArticle check call stopLoading2, so the outcome depends only
        // on showLoading.
        if (showLoading) {
            if (this.activity.currentArticle == null) {
                this.activity.stopLoading2();
            } else {
                this.activity.stopLoading2();
            }
        }
    }

    @Override
    public final void httpRequestDidFinish( HttpRequester requester, String requestName, String response, String key) {
        String _json= AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ParseArticleTask(this, _json), new ProjectLoadedCallback(this, showLoading));
    }
}
