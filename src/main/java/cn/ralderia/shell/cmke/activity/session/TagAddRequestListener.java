/*
 * Handles the reply to a create-tag request. A network failure ends the loading state and shows a
 * toast. A reply is unwrapped, parsed in the background by TagAddParseTask, and passed to
 * TagAddResponseCallback together with the tag text the user typed.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class TagAddRequestListener implements HttpRequestListener {
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    private final String content;

    TagAddRequestListener(CMSessionUserInfoEditing4FuhuaActivity article, String content) {
        this.activity = article;
        this.content = content;
    }

    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // Nothing is parsed on failure, so the loading state ends here instead of in the callback.
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String jsonvar = AppUtils.removeFunctionWrapper(response, "null");
        // this.content is the typed tag; the response gives the new tag's id.
        AsyncTaskRunner.runAsync(new TagAddParseTask(this, jsonvar), new TagAddResponseCallback(this,
                this.content));
    }

}
