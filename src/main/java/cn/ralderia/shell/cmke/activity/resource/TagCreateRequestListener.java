/*
 * Receives the result of the creator activity's tag-creation request. On failure it calls
 * stopLoading2 and toasts a network error. On success it unwraps the response and parses it
 * through AsyncTaskRunner. The requested tag goes along to TagCreateResultCallback, which can pass
 * it to showTagExistsDialog. On this path stopLoading2 is left to that callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class TagCreateRequestListener implements HttpRequestListener {
    final CMResourceDetailForCreatorActivity activity;
    private final String tag;

    TagCreateRequestListener(CMResourceDetailForCreatorActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");

        TagCreateArticleParser parser = new TagCreateArticleParser(this, json);

        TagCreateResultCallback resultCallback = new TagCreateResultCallback(this, tag);

        AsyncTaskRunner.runAsync(parser, resultCallback);
    }
}
