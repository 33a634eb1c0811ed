/*
 * Shows any non-empty cached JSON at once through handleArticles, then always posts the list
 * request. The network answer goes to FileListRequestListener with the same refresh flag and page.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class FileListFetchCallback implements ResultCallback {
    private final String columnId;
    private final int page;
    private final Map params;
    private final boolean refresh;
    final CMFileListActivity activity;

    FileListFetchCallback(CMFileListActivity activity, String columnId, int page, Map params, boolean refresh) {
        this.activity = activity;
        this.columnId = columnId;
        this.page = page;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            String cachedJson = (String) result;
            if (!AppUtils.isNullOrEmpty(cachedJson)) {
                // Cached data is always handled as a refresh, and its last argument is false,
                // against true for the network path in FileListRequestListener.
                this.activity.handleArticles(true, this.columnId, cachedJson, this.page, false);
            }
        }

        // Posted whether or not cached data was shown, including when the result is null.
        this.activity.httpRequest.postForm(new FileListRequestListener(this, this.refresh, this.page), "visitor/cms/article/list.htm", this.params, "visitor/cms/article/list.htm");
    }
}
