/*
 * Runs after a cache read for the project activity. Non-empty cached JSON is shown through
 * loadPage first, and then the project list is posted to the server with the stored params. The
 * reply goes to a ProjectListHttpCallback that keeps this object as owner.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

// 缓存读取完毕后显示缓存并请求列表
final class ProjectListCallback implements ResultCallback {
    // 所属的Activity
    final CMResourceCooperateProjectActivity activity;
    // 查询关键字
    private final String keyword;
    private final int page;
    private final Map params;
    private final boolean refresh;

    ProjectListCallback(CMResourceCooperateProjectActivity activity, String keyword, int page, Map params, boolean refresh) {
        this.activity = activity;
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
                // Cached data loads as a refresh keyed by the keyword, with false as the final
                // flag.
                activity.loadPage(true, keyword, json, page, false);
            }
        }
        // The request is sent even when there was no cache, so the network load always happens.
        activity.httpRequest.postForm(new ProjectListHttpCallback(this, refresh, page), "visitor/cms/project/list.htm", params, "visitor/cms/project/list.htm");
    }
}
