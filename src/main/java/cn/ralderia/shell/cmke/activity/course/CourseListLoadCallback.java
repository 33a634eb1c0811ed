/*
 * Takes the cached JSON for one list request, shows it when it is non-empty, and then always posts
 * the same request to the server. The key, page, params and refresh value it stores are handed on
 * unchanged to that request and to CourseListPageRequestListener.
 */
package cn.ralderia.shell.cmke.activity.course;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class CourseListLoadCallback implements ResultCallback {
    private final String key;
    final CMCourseListActivity activity;
    private final int page;
    private final Map params;
    private final boolean refresh;

    CourseListLoadCallback(CMCourseListActivity activity, String key, int page, Map params, boolean refresh) {
        this.activity = activity;
        this.key = key;
        this.page = page;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            String json = (String)result;
            if (!AppUtils.isNullOrEmpty(json)) {
                // Cached data is loaded with refresh true and a final flag of false, while the
                // network path passes its own refresh value and true.
                this.activity.loadCourseList(true, this.key, json, this.page, false);
            }
        }

        // This runs whether or not cache was found, so cached rows can appear first and the server
        // result follows. The path string serves as both the request name and the key.
        this.activity.httpRequest.postForm(new CourseListPageRequestListener(this, this.refresh, this.page), "v32/visitor/course/list.htm", this.params, "v32/visitor/course/list.htm");
    }
}
