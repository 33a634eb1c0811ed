/*
 * Handles the server reply for one course-list page. On success it strips the response with
 * removeFunctionWrapper and passes the result to the activity's loadCourseList. On failure it
 * resets the list view's pull state and last-page marker and redraws the adapter. The refresh flag
 * and page number come from the CourseListLoadCallback that created it.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class CourseListPageRequestListener implements HttpRequestListener {
    private final boolean refresh;
    private final int page;
    final CourseListLoadCallback owner;

    CourseListPageRequestListener(CourseListLoadCallback owner, boolean refresh, int page) {
        this.owner = owner;
        this.refresh = refresh;
        this.page = page;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // On failure the list view is restored and its last-page state is re-read from the
        // activity, so a failed load-more still leaves the footer correct.
        this.owner.activity.listView.restoreAfterAction();
        this.owner.activity.listView.setLastPage(this.owner.activity.isLastPage());
        this.owner.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // Here the requester's requestUrl is the key and the final flag is true, unlike the cache
        // path, which passes false.
        String json = AppUtils.removeFunctionWrapper(response, "null");
        this.owner.activity.loadCourseList(this.refresh, requester.requestUrl, json, this.page, true);
    }
}
