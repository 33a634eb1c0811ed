/*
 * Receives the outcome of the find-people request. A failure stops the activity's loading
 * indicator and shows a network error toast. A response is unwrapped, parsed into an AppsArticle
 * off the main thread and handed to PostTieFindPeopleCallback.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class FindPeopleRequestListener
        implements HttpRequestListener
{
    final CMTieFindPeopleByProjectActivity activity;

    FindPeopleRequestListener(CMTieFindPeopleByProjectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key)
    {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key)
    {
        // The wrapper is removed first so ParseArticleCallback gets bare json.
        String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new ParseArticleCallback(this, json), new PostTieFindPeopleCallback(this));
    }
}
