/*
 * Handles the HTTP reply to a collect or uncollect request from CMStudyDetailActivity. A reply has
 * its wrapper removed and is parsed on a background task by ArticleParseCallback. The parsed
 * article then goes to CollectResultCallback together with the collected flag. A failure ends the
 * loading indicator and shows a network-error toast.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class CollectRequestListener implements HttpRequestListener {
    final CMStudyDetailActivity activity;
    /**
     * Passed on as CollectResultCallback's cancelled flag, which picks both the toast text and the
     * collect button drawable.
     */
    private final boolean collected;

    CollectRequestListener(CMStudyDetailActivity activity,
            boolean collected) {
        this.activity = activity;
        this.collected = collected;
    }

    /**
     * 成功返回时调用。
     */
    @Override
    public final void httpRequestDidFinish(HttpRequester requester,
            String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(
                new ArticleParseCallback(this, response),
                new CollectResultCallback(this, collected));
    }

    /**
     * 失败返回时调用。
     */
    @Override
    public final void httpRequestDidFail(HttpRequester requester,
            String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity,
                "操作失败，请检查网络");
    }
}
