/*
 * Background step that reads cached list JSON only while the activity's articles list is empty,
 * passing tipText to the cache lookup. It returns the cached string, or an empty string when
 * articles already has items, so a cache read never runs over loaded rows.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class FileListEmptyTipTask implements ResultSupplier {
    private final String tipText;
    final CMFileListActivity activity;

    FileListEmptyTipTask(CMFileListActivity activity, String tipText) {
        this.activity = activity;
        this.tipText = tipText;
    }

    @Override
    public final Object callback() {
        String cachedJson = "";
        if (this.activity.articles.size() == 0) {
            AppsCacheManager.getInstance();
            cachedJson = AppsCacheManager.getCachedJson(this.activity, this.tipText, "");
        }

        return cachedJson;
    }
}
