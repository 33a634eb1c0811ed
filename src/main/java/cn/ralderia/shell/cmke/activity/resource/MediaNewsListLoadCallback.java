/*
 * Receives the cached JSON from a hint loader and renders it when it is present. It then always
 * posts the article list request, whose response goes to a MediaNewsListRequestListener that
 * carries the same refresh flag and page.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class MediaNewsListLoadCallback implements ResultCallback {
    final CMMediaNewsListActivity activity;
    private final String listKey;
    private final int page;
    private final Map params;
    private final boolean refresh;

    MediaNewsListLoadCallback(CMMediaNewsListActivity activity, String listKey, int page, Map params, boolean refresh) {
        this.activity = activity;
        this.listKey = listKey;
        this.page = page;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object o) {
        if (o != null) {
            String result = (String) o;
            if (!AppUtils.isNullOrEmpty(result)) {
                // Cached data is handled with true as the refresh flag and false as the last flag.
                // The network response later passes this callback's refresh value, the same page
                // and true.
                this.activity.handleArticleResponse(true, this.listKey, result, this.page, false);
            }
        }
        this.activity.httpRequest.postForm(new MediaNewsListRequestListener(this, this.refresh, this.page), "visitor/cms/article/list.htm", this.params, "visitor/cms/article/list.htm");
    }
}
