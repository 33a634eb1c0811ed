/*
 * Runs a more-list page load in two stages. Any cached JSON passed in as result is shown first,
 * then the POST to request_url is always sent. The reply reaches MoreListHttpCallback along with
 * is_loadMore and nextPage.
 */
package cn.ralderia.shell.cmke.activity;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class MoreListLoadCallback implements ResultCallback {
    final CMMoreListActivity activity;
    private final boolean is_loadMore;
    private final String keyword;
    private final int nextPage;
    private final String request_url;
    private final Map request_params;

    MoreListLoadCallback(CMMoreListActivity activity, String keyword, int nextPage, String request_url, Map request_params, boolean is_loadMore) {
        this.activity = activity;
        this.keyword = keyword;
        this.nextPage = nextPage;
        this.request_url = request_url;
        this.request_params = request_params;
        this.is_loadMore = is_loadMore;
    }

    @Override
    public final void callback(Object result) {
        // result must be a String. A null or empty value skips the cache stage.
        if (!(result == null || AppUtils.isNullOrEmpty((String) result))) {
            // Cached data is passed with a literal true in place of is_loadMore and false as the
            // last argument, unlike the network path in MoreListHttpCallback.
            this.activity.onMorePageLoaded(true, this.keyword, (String) result, this.nextPage, false);
        }
        // request_url serves both as the address and as the request key argument.
        this.activity.httpRequest.postForm(new MoreListHttpCallback(this, this.is_loadMore, this.nextPage), this.request_url, this.request_params, this.request_url);
    }
}
