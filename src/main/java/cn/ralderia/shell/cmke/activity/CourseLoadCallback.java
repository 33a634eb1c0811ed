/*
 * Runs a course page load in two stages. First it shows any cached JSON passed in as result, then
 * it always sends the POST to the article list endpoint. The network reply arrives in
 * CourseHttpCallback, which carries on is_loadMore and nextPage.
 */
package cn.ralderia.shell.cmke.activity;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class CourseLoadCallback implements ResultCallback {
    final CMMainCourseActivity activity;
    private final boolean is_loadMore;
    private final String keyword;
    private final int nextPage;
    private final Map request_params;

    CourseLoadCallback(CMMainCourseActivity activity, String keyword, int nextPage, Map request_params, boolean is_loadMore) {
        this.activity = activity;
        this.keyword = keyword;
        this.nextPage = nextPage;
        this.request_params = request_params;
        this.is_loadMore = is_loadMore;
    }

    @Override
    public final void callback(Object result) {
        // result must be a String. A null or empty value means no cache hit, so only the network
        // stage runs.
        if (!(result == null || AppUtils.isNullOrEmpty((String) result))) {
            // Cached data is passed with a literal true in place of is_loadMore and false as the
            // last argument, unlike the network path in CourseHttpCallback.
            this.activity.onCoursePageLoaded(true, this.keyword, (String) result, this.nextPage, false);
        }
        // The endpoint path also serves as the request key argument.
        this.activity.httpRequest.postForm(new CourseHttpCallback(this, this.is_loadMore, this.nextPage), "visitor/cms/article/list.htm", this.request_params, "visitor/cms/article/list.htm");
    }
}
