package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

/**
 * Shows cached list JSON on the fragment, if any, then always requests the same url from the
 * network.
 */
final class ActivityListLoadCallback implements ResultCallback {
    private final String cacheKey;
    private final int pageNo;
    private final String url;
    private final Map params;
    private final boolean refresh;
    final CMActivityListFragment fragment;

    ActivityListLoadCallback(CMActivityListFragment fragment, String cacheKey, int pageNo, String url, Map params, boolean refresh) {
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        this.pageNo = pageNo;
        this.url = url;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object data) {
        if (data != null) {
            String json = (String) data;
            if (!AppUtils.isNullOrEmpty(json)) {
                this.fragment.onListLoaded(true, this.cacheKey, json, this.pageNo, false);
            }
        }

        // url serves as both the request path and its tag. RefreshHttpCallback handles the network
        // result.
        this.fragment.apiClient.postForm(new RefreshHttpCallback(this, this.refresh, this.pageNo), this.url, this.params, this.url);
    }
}
