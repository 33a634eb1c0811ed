/*
 * Handles the HTTP result of the article detail request. On failure it stops loading only if this
 * request showed it, and re-enables loading more on moreArticle. On success it unwraps the
 * response and passes it, with the request URL, to the activity's handleArticleResponse. It then
 * asks ArticleManager to create an integral for the current article when one is set.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.data.ArticleManager;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class FileDetailCommentListener implements HttpRequestListener {
    /**
     * Whether this request showed the loading indicator; failures stop it only in that case.
     */
    private final boolean showLoading;
    final CMFileDetailActivity activity;

    FileDetailCommentListener(CMFileDetailActivity activity, boolean showLoading) {
        this.activity = activity;
        this.showLoading = showLoading;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        if (this.showLoading) {
            this.activity.stopLoading2();
        }

        this.activity.moreArticle.setLoadingMore(true);
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        this.activity.handleArticleResponse(this.showLoading, requester.requestUrl, response, true);
        // Checked after handleArticleResponse returns; while the activity has no article, the
        // integral call is skipped.
        if (this.activity.article != null) {
            ArticleManager.getInstance(this.activity).createIntegral(Constants.codeNumber2, this.activity.article.getId());
        }

    }
}
