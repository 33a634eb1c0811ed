/*
 * Receives the outcome of the course list POST sent by CourseLoadCallback. On success the
 * unwrapped body goes to the activity's onCoursePageLoaded, together with the saved load mode and
 * page number. On failure only the list view state is reset.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.HttpRequestListener;
import cn.ralderia.shell.cmke.util.HttpRequester;

final class CourseHttpCallback implements HttpRequestListener {
    final CourseLoadCallback loadCallback;
    private final int nextPage;
    private final boolean is_loadMore;

    CourseHttpCallback(CourseLoadCallback courseLoadCallback, boolean is_loadMore, int nextPage) {
        this.loadCallback = courseLoadCallback;
        this.is_loadMore = is_loadMore;
        this.nextPage = nextPage;
    }

    @Override
    public final void httpRequestDidFail(HttpRequester requester, String requestName, String key) {
        // Ends the header or footer action started by CoursePullRefreshListener and recomputes the
        // last-page state, leaving the courses list as it was.
        this.loadCallback.activity.listView.restoreAfterAction();
        this.loadCallback.activity.listView.setLastPage(this.loadCallback.activity.isLastPage());
        this.loadCallback.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void httpRequestDidFinish(HttpRequester requester, String requestName, String response, String key) {
        // requester.requestUrl becomes the cache key, and the body is unwrapped from its "null(...)"
        // wrapper. The last argument true marks a network result.
        this.loadCallback.activity.onCoursePageLoaded(this.is_loadMore, requester.requestUrl, AppUtils.removeFunctionWrapper(response, "null"), this.nextPage, true);
    }
}
