/*
 * Applies a parsed column list to the activity after a fetch. A null result changes nothing;
 * otherwise the raw JSON may be cached in the background, and columnList is rebuilt when the
 * column JSON changed.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;

final class ProjectListResultCallback implements ResultCallback {
    final CMProjectListActivity activity;
    private final boolean saveCache;
    private final String url;
    private final String json;

    ProjectListResultCallback(CMProjectListActivity activity, boolean saveCache, String url, String json) {
        this.activity = activity;
        this.saveCache = saveCache;
        this.url = url;
        this.json = json;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (this.saveCache) {
                    // No result callback is needed, so the cache write runs with null.
                    AsyncTaskRunner.runAsync(new ProjectListCacheWriter(this, this.url, this.json), null);
                }

                // Unchanged JSON, compared after trimming, keeps the current columnList.
                if (!AppUtils.isEqualTrimmed(this.activity.previousColumnJson, this.activity.currentColumnJson)) {
                    this.activity.columnList.clear();
                    List columns = (List) result;
                    // allColumn goes first, so three parsed columns give four entries with
                    // allColumn at index 0.
                    this.activity.columnList.add(this.activity.allColumn);
                    this.activity.columnList.addAll(columns);
                }
            } catch (Exception e) {
                // A result that is not a List throws ClassCastException after the clear, leaving
                // columnList empty.
                e.printStackTrace();
            }
        }

    }
}
