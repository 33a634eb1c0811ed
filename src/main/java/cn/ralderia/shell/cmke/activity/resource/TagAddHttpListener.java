/*
 * Network listener for adding a tag. A failure ends loading and shows a network toast. A success
 * parses the body in TagAddArticleParseTask and hands it, along with the requested tag, to
 * TagAddResultCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class TagAddHttpListener implements HttpRequestListener {
    final CMResourceDetailForCreatorFragment fragment;
    private final String tag;

    TagAddHttpListener(CMResourceDetailForCreatorFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        fragment.dismissLoading();
        ToastHelper.showMessage(fragment.getActivity(), "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String content = AppUtils.removeFunctionWrapper(response, "null");
        // The tag is forwarded so the result callback can pass the same text to
        // showTagExistsDialog when the add does not succeed.
        AsyncTaskRunner.runAsync(new TagAddArticleParseTask(this, content), new TagAddResultCallback(this, tag));
    }
}
