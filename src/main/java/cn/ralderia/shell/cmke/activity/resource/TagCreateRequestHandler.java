/*
 * Listens for the tag-creation request of CMResourceDetailActivityV32. A failure ends loading and
 * shows a network toast. A success unwraps the reply and pairs a TagArticleParseTask with a
 * TagCreateResultHandler.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class TagCreateRequestHandler implements HttpRequestListener {

    final CMResourceDetailActivityV32 activity;
    private final String tag;

    TagCreateRequestHandler(CMResourceDetailActivityV32 activity, String tag) {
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
        String result = AppUtils.removeFunctionWrapper(response, "null");
        // The tag is forwarded so that the result handler can offer it again through
        // showDuplicateTagDialog.
        AsyncTaskRunner.runAsync(new TagArticleParseTask(this, result), new TagCreateResultHandler(this, tag));
    }
}
