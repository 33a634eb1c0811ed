/*
 * Runs once the cached JSON for a page has been looked up. Outside detail mode, a non-empty cache
 * is rendered at once through requestComments with refresh true and a final flag of false. In
 * every case it then sends a form POST for the page through primaryHelper, and
 * LoadPageRequestListener receives the reply.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class LoadPageCallback implements ResultCallback {
    final CMDynamicActivityOrigin activity;
    private final String source;
    private final int page;
    private final String cacheKey;
    private final Map params;
    private final boolean refresh;

    LoadPageCallback(CMDynamicActivityOrigin activity, String source, int page, String cacheKey, Map params, boolean refresh) {
        this.activity = activity;
        this.source = source;
        this.page = page;
        this.cacheKey = cacheKey;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public void callback(Object result) {
        // show cached content first, then request fresh data
        if (result != null) {
            String cachedJson = (String) result;
            if (!AppUtils.isNullOrEmpty(cachedJson) && !activity.isDetail) {
                activity.requestComments(true, source, cachedJson, page, false);
            }
        }
        // The listener keeps this callback's refresh flag and page number, so the network reply is
        // applied with the same values as the request that triggered it.
        LoadPageRequestListener listener = new LoadPageRequestListener(this, refresh, page);
        activity.primaryHelper.postForm(listener, cacheKey, params, cacheKey);
    }
}
