/*
 * Receives the outcome of the apply request for CMPeopleRecommendationApplyActivity. On failure it
 * calls stopLoading2 and shows the retry dialog. On success it runs the response through
 * AppUtils.removeFunctionWrapper and passes a parser and status callback pair to
 * AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class PeopleApplyRequestListener implements HttpRequestListener {
    final CMPeopleRecommendationApplyActivity activity;

    PeopleApplyRequestListener(CMPeopleRecommendationApplyActivity activity) {
        this.activity = activity;
    }

    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        this.activity.showRetryDialog();
    }

    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String cleanedResponse = AppUtils.removeFunctionWrapper(response, "null");
        // Both objects get this listener, and PeopleApplyStatusCallback reaches the activity
        // through it; stopLoading2 for the success path is called there, not here.
        AsyncTaskRunner.runAsync(new PeopleApplyArticleParser(this, cleanedResponse), new PeopleApplyStatusCallback(this));
    }
}
