/*
 * Background task that stores one page of course JSON in AppsCacheManager under the keyword, an
 * empty second key and the page number. CourseResultCallback hands it to AsyncTaskRunner.runAsync
 * with no callback.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CourseCacheCallback implements ResultSupplier {
    final CourseResultCallback resultCallback;
    private final String json_str;
    private final String keyword;
    private final int nextPage;

    CourseCacheCallback(CourseResultCallback courseResultCallback, String keyword, String json_str, int nextPage) {
        this.resultCallback = courseResultCallback;
        this.keyword = keyword;
        this.json_str = json_str;
        this.nextPage = nextPage;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(this.resultCallback.activity, this.keyword, "", this.json_str, this.nextPage);
        // The null result has no consumer, since runAsync is given a null callback.
        return null;
    }
}
