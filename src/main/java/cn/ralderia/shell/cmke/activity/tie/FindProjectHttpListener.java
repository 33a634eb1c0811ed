/*
 * Handles the reply to the find-project post request. A failure stops the activity's loading state
 * and shows a network-error toast. A reply passes through removeFunctionWrapper and is parsed into
 * an AppsArticle by ArticleParser. PostTieFindProjectCallback then reports success or failure and
 * ends the loading state.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FindProjectHttpListener implements HttpRequestListener {

    final CMTieFindProjectByPeopleActivity activity;

    FindProjectHttpListener(CMTieFindProjectByPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ArticleParser(this, response), new PostTieFindProjectCallback(this));
    }
}
