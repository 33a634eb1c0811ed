/*
 * Receives the cached page text, shows it if there is any, and then always requests the same page
 * from the server.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class MoreListResponseCallback implements ResultCallback {
    final CMPeopleRecommendMoreListActivity activity;
    /**
     * Holds the cache key from loadPage, which is used as the cacheKey when cached text is shown.
     */
    private final String content;
    private final int page;
    private final Map params;
    private final boolean loadMore;
    private final String url;

    MoreListResponseCallback(CMPeopleRecommendMoreListActivity activity, String content, int page, String url, Map params, boolean loadMore) {
        this.activity = activity;
        this.content = content;
        this.page = page;
        this.url = url;
        this.params = params;
        this.loadMore = loadMore;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            String articleText = (String) result;

            if (!AppUtils.isNullOrEmpty(articleText)) {
                // Cached text is passed with ignoreCache true, which replaces the list, and
                // cacheTable false, so it is not written back.
                this.activity.onPageLoaded(true, this.content, articleText, this.page, false);
            }
        }

        // This runs whether or not a cached copy was shown.
        this.activity.httpRequest.postForm(new MoreListHttpListener(this, this.loadMore, this.page), this.url, this.params, this.url);
    }
}
