/*
 * Supplies cached course-list JSON for a key through AppsCacheManager, but only while the
 * activity's courseList is empty. Otherwise it returns an empty string, so cached data is read
 * only before any items are loaded.
 */
package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CourseListCacheCallable implements ResultSupplier {
    private final String key;
    final CMCourseListActivity activity;

    CourseListCacheCallable(CMCourseListActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final Object callback() {
        // When the list already has items this stays empty, which means there is no cached data to
        // show.
        String cachedJson = "";
        // 列表为空时才读取缓存
        if (this.activity.courseList.size() == 0) {
            AppsCacheManager.getInstance();
            cachedJson = AppsCacheManager.getCachedJson(this.activity, this.key, "");
        }

        return cachedJson;
    }
}
