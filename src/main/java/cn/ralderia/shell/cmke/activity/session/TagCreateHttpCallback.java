/*
 * HTTP listener for adding a tag. Failure stops loading and toasts a network error. Success parses
 * the reply with TagParseSupplier and lets TagCreateConsumer act on its status, using the tag name
 * captured here.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class TagCreateHttpCallback implements HttpRequestListener {
    private final String tagName;
    final CMSessionUserInfoEditingActivity activity;

    TagCreateHttpCallback(CMSessionUserInfoEditingActivity activity, String tagName) {
        this.activity = activity;
        this.tagName = tagName;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key){
        this.activity.stopLoading2();
        ToastHelper.showMessage(this.activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key){
        // Parses response, not key; the wrapper is stripped before the JSON parse.
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // Loading stays on until TagCreateConsumer finishes.
        AsyncTaskRunner.runAsync(new TagParseSupplier(this, json), new TagCreateConsumer(this, this.tagName));
    }
}
