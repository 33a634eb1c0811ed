/*
 * Receives the cached list JSON for a category and renders it right away when it is non-empty. It
 * then always posts the list request, whether or not a cache was shown. The reload flag and the
 * page number travel with the request to StudyListRequestListener.
 */
package cn.ralderia.shell.cmke.activity.news;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class StudyListLoadCallback implements ResultCallback {
    final CMStudyFragment fragment;
    private final String categoryId;
    private final int page;
    private final Map params;
    private final boolean reload;

    StudyListLoadCallback(CMStudyFragment fragment,
            String categoryId, int page, Map params, boolean reload) {
        this.fragment = fragment;
        this.categoryId = categoryId;
        this.page = page;
        this.params = params;
        this.reload = reload;
    }

    @Override
    public final void callback(Object data) {
        if (data != null) {
            String cache = (String) data;
            if (!AppUtils.isNullOrEmpty(cache)) {
                // The cached copy is passed with reload true and a final false; the network reply
                // later passes true.
                fragment.handleListResponse(true, categoryId, cache, page, false);
            }
        }
        fragment.requestHelper.postForm(new StudyListRequestListener(this, reload, page),
                "visitor/cms/article/list.htm", params, "visitor/cms/article/list.htm");
    }
}
