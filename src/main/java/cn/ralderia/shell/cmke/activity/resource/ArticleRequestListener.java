/*
 * Receives the investor article HTTP response, strips its function wrapper and passes it with the
 * request URL to the fragment's loadMemberFromCache. On failure it shows a network error only if
 * no article is displayed yet.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.config.Constants;
import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class ArticleRequestListener implements HttpRequestListener {
    private final boolean refresh;
    final CMResourceDetailForInvestorFragment fragment;
    ArticleRequestListener(CMResourceDetailForInvestorFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }
    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // An article already on screen stays visible after a failed reload, so the empty-state
        // view is hidden rather than replaced by the error.
        if (fragment.article == null) {
            fragment.noDataView.showNetworkError();
        } else {
            fragment.noDataView.hide();
        }
    }
    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        response = AppUtils.removeFunctionWrapper(response, "null");
        fragment.loadMemberFromCache(requester.requestUrl, response, true);
        if (fragment.hasPageView) {
            fragment.leftRightPageView.showTipsIfNeeded(Constants.investorDetailPage);
        }
    }
}
