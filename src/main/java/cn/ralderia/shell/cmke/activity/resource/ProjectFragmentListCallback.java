/*
 * Runs after a cache read for the project fragment. Any non-empty cached JSON is shown first
 * through loadPage, and then the project list is posted to the server with the stored params. The
 * reply goes to a ResourceListRequestCallback built from this object, the refresh flag and the
 * page.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

// 缓存读取完毕后显示缓存并请求列表
final class ProjectFragmentListCallback implements ResultCallback {
    // 所属的列表加载器
    final CMResourceCooperateProjectFragment fragment;
    // 查询关键字
    private final String keyword;
    private final int page;
    private final Map params;
    private final boolean refresh;

    ProjectFragmentListCallback(CMResourceCooperateProjectFragment fragment, String keyword, int page, Map params, boolean refresh) {
        this.fragment = fragment;
        this.keyword = keyword;
        this.page = page;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public void callback(Object result) {
        if (result != null) {
            String json = (String) result;
            if (!AppUtils.isNullOrEmpty(json)) {
                // Cached data always loads as a refresh, keyed by the search keyword, with false
                // as the final flag.
                fragment.loadPage(true, keyword, json, page, false);
            }
        }
        // The request is sent whether or not the cache had data, so a cache hit never skips the
        // network load.
        fragment.httpRequest.postForm(
                new ResourceListRequestCallback(this, refresh, page),
                "visitor/cms/project/list.htm", params,
                "visitor/cms/project/list.htm");
    }
}
