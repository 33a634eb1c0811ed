/*
 * Receives the fragment's article-detail HTTP response. A failure shows a network error only when
 * no article is on screen. A success passes the unwrapped body and the request URL to
 * requestMember, then shows page tips when the fragment has a page view.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ArticleDetailHttpListener implements HttpRequestListener {
    final CMResourceDetailForCreatorFragment fragment;
    private final boolean refresh;

    ArticleDetailHttpListener(CMResourceDetailForCreatorFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // An article that is already bound stays visible after a failed reload, so the error view
        // only replaces an empty screen.
        if (this.fragment.detailArticle == null) {
            this.fragment.noDataView.showNetworkError();
        } else {
            this.fragment.noDataView.hide();
        }
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The body is unwrapped from its function wrapper before requestMember parses it.
        String content = AppUtils.removeFunctionWrapper(response, "null");
        this.fragment.requestMember(requester.requestUrl, content, true);
        if (this.fragment.hasPageView) {
            this.fragment.pageView.showTipsIfNeeded(Constants.creatorDetailPage);
        }
    }
}
