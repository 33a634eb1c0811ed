/*
 * Handles the HTTP result of submitting a comment for a CMBaseAddCommentActivity. On failure it
 * calls stopLoading2 and shows a network-error toast. On success it strips the function wrapper
 * from the response, then hands parsing to ArticleLoader and the parsed result to
 * CommentSubmitCallback.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;

final class CommentSubmitListener implements HttpRequestListener {
    
    final CMBaseAddCommentActivity activity;
    
    CommentSubmitListener(CMBaseAddCommentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void httpRequestDidFail(HttpRequester requester,
            String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }
    
    @Override
    public void httpRequestDidFinish(HttpRequester requester,
            String requestName, String response, String key) {

        String jsonResponse = AppUtils.removeFunctionWrapper(response, "null");
        
        // Parsing runs through AsyncTaskRunner rather than inline, and this listener is passed to
        // both the loader and the callback.
        AsyncTaskRunner.runAsync(new ArticleLoader(this, jsonResponse), new CommentSubmitCallback(this));
    }
}
