/*
 * Handles the result of an HTTP request sent from CMProjectBusinessListViewActivity. On failure it
 * stops the activity's loading indicator and shows a network-failure toast. On success it strips
 * the function wrapper from the response and runs BusinessArticleParser on the JSON through
 * AsyncTaskRunner. The parsed result goes to an AttentionStatusCallback, which receives this
 * handler along with the edit flag and article captured at construction.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class BusinessApplyResponseHandler implements HttpRequestListener {
    final CMProjectBusinessListViewActivity activity;
    private final boolean editMode;
    private final AppsArticle article;
    
    BusinessApplyResponseHandler(
            final CMProjectBusinessListViewActivity activity,
            final boolean editMode,
            final AppsArticle article) {
        this.activity = activity;
        this.editMode = editMode;
        this.article = article;
    }

    @Override
    public final void httpRequestDidFail(final HttpRequester requester, final String requestName,
            final String key) {
        // The loading indicator is stopped before the toast, so the screen does not keep waiting
        // after a failed request.
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName,
            final String response, final String key) {
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new BusinessArticleParser(this, json),
                new AttentionStatusCallback(this, editMode, article));
    }
}
