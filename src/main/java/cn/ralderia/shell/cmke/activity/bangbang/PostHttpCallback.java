/*
 * Listener for the question-submit request that CMBangBangPostActivity.sendPost posts. On failure
 * it hides the loading indicator and shows a toast. On success it strips a function wrapper from
 * the response text, then hands it to AsyncTaskRunner: ParsePostCallable produces the AppsArticle
 * and PostResultCallback handles it.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class PostHttpCallback
implements HttpRequestListener {
    final CMBangBangPostActivity activity;

    PostHttpCallback(CMBangBangPostActivity cMBangBangPostActivity) {
        this.activity = cMBangBangPostActivity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // The loading indicator is stopped here because PostResultCallback, which stops it on the
        // success path, never runs after a failure.
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester httpRequester, String string, String string2, String string3) {
        // Only the third argument is used; the loading indicator stays visible until
        // PostResultCallback stops it.
        String response = AppUtils.removeFunctionWrapper(string2, "null");
        ParsePostCallable parsePostCallable = new ParsePostCallable(this, response);
        PostResultCallback postResultCallback = new PostResultCallback(this);
        AsyncTaskRunner.runAsync(parsePostCallable, postResultCallback);
    }
}
