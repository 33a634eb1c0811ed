/*
 * Saves a fetched project list response to AppsCacheManager, keyed by its URL, as a background
 * task.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ProjectListCacheWriter implements ResultSupplier {
    final ProjectListResultCallback resultCallback;
    private final String url;
    private final String json;

    ProjectListCacheWriter(ProjectListResultCallback resultCallback, String url, String json) {
        this.resultCallback = resultCallback;
        this.url = url;
        this.json = json;
    }

    @Override
    public final Object callback() {
        // Uses the owning result callback's activity as context, an empty second key and 1 as the
        // last argument.
        AppsCacheManager.getInstance().saveCacheArticle(this.resultCallback.activity, this.url, "", this.json, 1);
        // Returns null; ProjectListResultCallback starts this task with no result callback.
        return null;
    }
}
