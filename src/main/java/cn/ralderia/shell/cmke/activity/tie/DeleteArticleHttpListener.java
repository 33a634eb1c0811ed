/*
 * Receives the outcome of a delete request for one article on behalf of the list fragment. On
 * failure it hides the fragment's loading state and shows a network-error toast. On success the
 * response passes through removeFunctionWrapper and is parsed by DeleteArticleParser, and the
 * result goes to ArticleDeleteCallback together with the article being deleted.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;
import cn.ralderia.shell.cmke.view.ToastHelper;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class DeleteArticleHttpListener implements HttpRequestListener {

    final CMTieListFragment fragment;
    /**
     * The article the delete was issued for. It is handed to the callback because the server reply
     * is parsed separately from it.
     */
    private final AppsArticle article;

    DeleteArticleHttpListener(CMTieListFragment fragment, AppsArticle article) {
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        fragment.dismissLoading();
        ToastHelper.showMessage(fragment.getActivity(), "操作失败，请检查网络");
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        AsyncTaskRunner.runAsync(new DeleteArticleParser(this, response), new ArticleDeleteCallback(this, article));
    }
}
