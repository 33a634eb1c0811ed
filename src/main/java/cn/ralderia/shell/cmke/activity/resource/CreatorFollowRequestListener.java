/*
 * Receives the outcome of the creator screen's follow request. following is passed unchanged to
 * CreatorFollowResultCallback. There, true produces the unfollow toast and the add-friend label,
 * and false produces the success toast and the already-friends label. On failure this listener
 * calls stopLoading2 and toasts a network error. On success it parses off the listener through
 * AsyncTaskRunner and leaves stopLoading2 to the callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class CreatorFollowRequestListener implements HttpRequestListener {
    final CMResourceDetailForCreatorActivity activity;
    private final boolean following;

    CreatorFollowRequestListener(CMResourceDetailForCreatorActivity activity, boolean following) {
        this.activity = activity;
        this.following = following;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");

        CreatorFollowArticleParser parser = new CreatorFollowArticleParser(this, json);
        CreatorFollowResultCallback resultCallback = new CreatorFollowResultCallback(this, following);
        AsyncTaskRunner.runAsync(parser, resultCallback);
    }
}
