/*
 * Applies a parsed page map to the file list. It records paging info, clears articles when
 * clearBeforeAdd is set, appends pageList and notifies the adapter, and starts a background visit
 * save on refresh. Ending the pull action and setting the last-page state happen on every path,
 * including a null result or an exception.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.List;
import java.util.Map;

final class FileListPageCallback implements ResultCallback {
    private final String articleId;
    private final String advKey;
    private final boolean refresh;
    private final boolean clearBeforeAdd;
    private final int page;
    final CMFileListActivity activity;

    FileListPageCallback(CMFileListActivity activity, boolean refresh, boolean clearBeforeAdd, String articleId, String advKey, int page) {
        this.activity = activity;
        this.refresh = refresh;
        this.clearBeforeAdd = clearBeforeAdd;
        this.articleId = articleId;
        this.advKey = advKey;
        this.page = page;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                if (this.refresh) {
                    AsyncTaskRunner.runAsync(new FileListVisitTask(this, this.articleId, this.advKey, this.page), null);
                }

                Map map = (Map) result;
                List pageList = (List) map.get("pageList");
                // Paging is recorded before the list changes, so isLastPage below reflects this
                // page's map.
                this.activity.filterPageInfo(map);
                if (this.clearBeforeAdd) {
                    this.activity.articles.clear();
                }

                this.activity.articles.addAll(pageList);
                this.activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Outside the try, so the header or footer action always ends.
        this.activity.listView.restoreAfterAction();
        this.activity.listView.setLastPage(this.activity.isLastPage());
    }
}
