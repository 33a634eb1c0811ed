/*
 * Shows cached favourites if any, then fetches the same page from the server. A non-empty JSON
 * result is loaded through the activity's loadPage before the request is posted, and
 * FavouriteListHttpHandler handles the request's outcome.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class FavouriteRefreshCallback implements ResultCallback {
    private final Map params;
    private final boolean refresh;
    private final int pageNo;
    private final String cacheKey;
    final CMSessionFavouriteActivity activity;

    FavouriteRefreshCallback(CMSessionFavouriteActivity activity, String cacheKey, int pageNo, Map params, boolean refresh) {
        this.activity = activity;
        this.cacheKey = cacheKey;
        this.pageNo = pageNo;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            String json = (String) result;
            if (!AppUtils.isNullOrEmpty(json)) {
                // The cached page is loaded with true as the refresh flag and false as the last
                // argument, whatever the refresh field holds.
                this.activity.loadPage(true, this.cacheKey, json, this.pageNo, false);
            }
        }

        // The request is sent even when cached data was shown. The endpoint path serves as both
        // the request name and the key.
        this.activity.httpRequest.postForm(
                new FavouriteListHttpHandler(this, this.refresh, this.pageNo),
                "v3/visitor/member/interation/v3ListByCollect.htm",
                this.params,
                "v3/visitor/member/interation/v3ListByCollect.htm");
    }
}
