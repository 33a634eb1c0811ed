/*
 * Network side of the media news list load. A reply is unwrapped and handed to the fragment with
 * the refresh flag and page captured when the request began. A failure ends the pull action on the
 * list view.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class MediaNewsListHttpCallback implements HttpRequestListener {

    private final boolean refresh;

    private final int page;

    final MediaNewsListCallback parent;

    MediaNewsListHttpCallback(final MediaNewsListCallback parent, final boolean refresh, final int page) {
        super();
        this.parent = parent;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFinish(final HttpRequester requester, final String requestName, final String response, final String key) {
        // Strips the wrapper around the response before the fragment parses it.
        final String jsonObject = AppUtils.removeFunctionWrapper(response, "null");
        // This passes requester.requestUrl, not the requestName argument. The last argument is true
        // here, where the cached path passes false.
        this.parent.fragment.handleArticles(this.refresh, requester.requestUrl, jsonObject, this.page, true);
    }

    @Override
    public final void httpRequestDidFail(final HttpRequester requester, final String requestName, final String key) {
        // Ends the header or footer action that MediaNewsRefreshListener began, so the list does
        // not stay in its loading state after a failed request.
        this.parent.fragment.listView.restoreAfterAction();
        // Recomputed from the fragment's state, so a failure on the last page still leaves the
        // footer marked as the last page.
        this.parent.fragment.listView.setLastPage(this.parent.fragment.isLastPage());
    }

}
