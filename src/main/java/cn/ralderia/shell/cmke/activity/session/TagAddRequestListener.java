package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

/**
 * Handles the add-tag response. The typed text is carried along so the new tag can be built
 * locally with the id the server returns.
 */
final class TagAddRequestListener implements HttpRequestListener {
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    private final String content;

    TagAddRequestListener(CMSessionUserInfoEditing4FuhuaActivity article, String content) {
        this.activity = article;
        this.content = content;
    }

    @Override
    public void httpRequestDidFail(HttpRequester sender, String msg, String tag) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public void httpRequestDidFinish(HttpRequester sender, String content, String msg, String tag) {
        String jsonvar = AppUtils.removeFunctionWrapper(content, "null");
        // this.content is the typed tag. The content parameter is the response body, which shadows
        // it.
        AsyncTaskRunner.runAsync(new TagAddParseTask(this, jsonvar), new TagAddResponseCallback(this,
                this.content));
    }

}
