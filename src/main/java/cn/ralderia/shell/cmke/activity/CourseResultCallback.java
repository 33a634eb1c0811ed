/*
 * Applies one parsed course page to the activity. For a non-null map it may cache the raw JSON in
 * the background, updates page info, then replaces or extends courses and refreshes the adapter.
 * Whatever happened, the list view's pending action is ended and its last-page flag updated.
 */
package cn.ralderia.shell.cmke.activity;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class CourseResultCallback implements ResultCallback {
    final CMMainCourseActivity activity;
    private final String json_str;
    private final String keyword;
    private final int nextPage;
    private final boolean caching;
    private final boolean is_loadMore;

    CourseResultCallback(CMMainCourseActivity activity, boolean caching, boolean is_loadMore, String keyword, String json_str, int nextPage) {
        this.activity = activity;
        this.caching = caching;
        this.is_loadMore = is_loadMore;
        this.keyword = keyword;
        this.json_str = json_str;
        this.nextPage = nextPage;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                // The cache write runs asynchronously with the original json_str, whether or not
                // the rest of this parse succeeds.
                if (this.caching) {
                    AsyncTaskRunner.runAsync(new CourseCacheCallback(this, this.keyword, this.json_str, this.nextPage), null);
                }
                Map<String, Object> map = (Map) result;
                List articles = (List) map.get("pageList");
                // Page info is taken from the whole map before the list changes, so the isLastPage
                // call at the end runs after this update.
                this.activity.filterPageInfo(map);
                // When is_loadMore is true the list is cleared first, so the page replaces it;
                // when false the page is appended to what is there.
                if (this.is_loadMore) {
                    this.activity.courses.clear();
                }
                this.activity.courses.addAll(articles);
                this.activity.adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        this.activity.listView.restoreAfterAction();
        this.activity.listView.setLastPage(this.activity.isLastPage());
    }
}
