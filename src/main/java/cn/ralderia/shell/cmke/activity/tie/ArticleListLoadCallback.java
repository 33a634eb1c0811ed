/*
 * Listens for the fragment's article list request. On failure it ends the pull action and updates
 * the last-page state. It then shows a network error and hides the post button when no articles
 * are held, or hides the empty view when some are. On success it unwraps the response and passes
 * it to the fragment's processListResponse.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ArticleListLoadCallback implements HttpRequestListener {

    final CMTieListFragment fragment;
    /**
     * Whether the reply should replace or extend the list; it is passed unchanged to
     * processListResponse.
     */
    private final boolean refresh;
    ArticleListLoadCallback(CMTieListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // The pull indicator is reset first, so a failed request does not leave the list stuck in
        // its refreshing state.
        this.fragment.pullRefreshListView.restoreAfterAction();
        this.fragment.pullRefreshListView.setLastPage(fragment.isLastPage());
        // Articles already shown stay visible after a failed load; the error view appears only
        // when there is nothing to show.
        if (this.fragment.articles.size() == 0) {
            this.fragment.noDataView.showNetworkError();
            this.fragment.postButton.setVisibility(View.GONE);
        }
        else {
            this.fragment.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        String json = AppUtils.removeFunctionWrapper(response, "null");
        // The requester's own requestUrl, not the requestName argument, is passed on as the list key.
        this.fragment.processListResponse(this.refresh, requester.requestUrl, json, true);
    }
}
