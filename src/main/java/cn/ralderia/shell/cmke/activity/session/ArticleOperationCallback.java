/*
 * HTTP listener for an article operation started from the investor editing activity. On failure it
 * stops the loading indicator and shows a network-error toast. On success it parses the body
 * through ArticleParseCallback and hands the resulting AppsArticle to
 * InvestorInfoArticleDeleteCallback, which removes the captured article from the tag view when the
 * status is 1.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * 文章操作回调
 */
final class ArticleOperationCallback implements HttpRequestListener {
    /**
     * The article the request was about. The delete callback removes this object from the tag
     * view, not the parsed response.
     */
    private final AppsArticle article;
    
    final CMSessionUserInfoEditing4InvestorActivity activity;
    
    ArticleOperationCallback(CMSessionUserInfoEditing4InvestorActivity act, AppsArticle article) {
        activity = act;
        this.article = article;
    }
    
    @Override
    public void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        activity.stopLoading2();
        ToastHelper.showMessage(activity, "操作失败，请检查网络");
    }
    
    @Override
    public void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The body is unwrapped from its "null(...)" wrapper before parsing.
        // InvestorInfoArticleDeleteCallback handles the result and stops the loading indicator.
        final String json = AppUtils.removeFunctionWrapper(response, "null");
        final ResultSupplier supplier = new ArticleParseCallback(this, json);
        final ResultCallback callback = new InvestorInfoArticleDeleteCallback(this, article);
        AsyncTaskRunner.runAsync(supplier, callback);
    }
}
