/*
 * Listener for the answer-submit request that CMBangBangAnswerActivity.sendAnswer posts. On
 * failure it hides the loading indicator and shows a toast. On success it strips a function
 * wrapper from the response text, then hands it to AsyncTaskRunner: ParseAnswerCallable produces
 * the AppsArticle and AnswerResultCallback handles it.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class AnswerHttpCallback
implements HttpRequestListener {
    final CMBangBangAnswerActivity activity;

    AnswerHttpCallback(CMBangBangAnswerActivity cMBangBangAnswerActivity) {
        this.activity = cMBangBangAnswerActivity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // The loading indicator is stopped here because AnswerResultCallback, which stops it on
        // the success path, never runs after a failure.
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester httpRequester, String string, String string2, String string3) {
        // Only the third argument is used; the loading indicator stays visible until
        // AnswerResultCallback stops it.
        String response = AppUtils.removeFunctionWrapper(string2, "null");
        ParseAnswerCallable parseAnswerCallable = new ParseAnswerCallable(this, response);
        AnswerResultCallback answerResultCallback = new AnswerResultCallback(this);
        AsyncTaskRunner.runAsync(parseAnswerCallable, answerResultCallback);
    }
}
