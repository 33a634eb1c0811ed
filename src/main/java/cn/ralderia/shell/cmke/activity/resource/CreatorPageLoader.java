/*
 * Shows a cached page for the creator list and then always fetches the same page from the network.
 * A non-null, non-empty string result is passed to loadPage right away. A form POST to url with
 * params follows, and CreatorPageListener handles its answer.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

/**
 * Chain callback for CMResourceCooperateMemberFragment4Creator.
 */
final class CreatorPageLoader implements ResultCallback {

    final CMResourceCooperateMemberFragment4Creator fragment;
    private final String key;
    private final int pageIndex;
    private final String url;
    private final Map params;
    private final boolean refresh;

    CreatorPageLoader(CMResourceCooperateMemberFragment4Creator fragment,
                     String key, int pageIndex, String url, Map params, boolean refresh) {
        this.fragment = fragment;
        this.key = key;
        this.pageIndex = pageIndex;
        this.url = url;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            String cmsValues = (String) result;
            if (!AppUtils.isNullOrEmpty(cmsValues)) {
                // Cached content is always loaded with true as the first flag, whatever refresh
                // holds; refresh is passed only to the network listener.
                fragment.loadPage(true, key, cmsValues, pageIndex, false);
            }
        }

        // Sent in every case, including a null or empty cache result, so a missing cache still
        // leads to a request.
        fragment.requestClient.postForm(new CreatorPageListener(this, refresh, pageIndex), url, params, url);
    }
}
