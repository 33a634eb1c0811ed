/*
 * Sends the network result of the article list request back to the activity that its parent
 * callback holds, together with the refresh flag and page captured when the request was posted.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class MediaNewsListRequestListener implements HttpRequestListener {
    final MediaNewsListLoadCallback parent;
    private final boolean refresh;
    private final int page;

    MediaNewsListRequestListener(MediaNewsListLoadCallback parent, boolean refresh, int page) {
        this.parent = parent;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // The response is unwrapped with removeFunctionWrapper first. The request URL serves as
        // the list key, and true is passed as the last flag, whereas the cache path passes false.
        response = AppUtils.removeFunctionWrapper(response, "null");
        this.parent.activity.handleArticleResponse(this.refresh, requester.requestUrl, response, this.page, true);
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // On failure, the list view is restored from its header or footer action, and its
        // last-page state is set again from the activity.
        this.parent.activity.listView.restoreAfterAction();
        this.parent.activity.listView.setLastPage(this.parent.activity.isLastPage());
    }
}
