/*
 * Applies a parsed page result to the project activity when loading ends. Paging info goes to
 * filterPageInfo, the list is cleared first when append is set, the pageList rows are added and
 * the adapter is notified. A refresh also starts a cache save. Unlike the member version, there is
 * no pageList check and no advertisement load, and only a refresh updates the empty view.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

// 列表加载完毕回调
final class ProjectListLoadCallback implements ResultCallback {
    // 所属的Activity
    final CMResourceCooperateProjectActivity activity;
    private final boolean refresh;
    private final boolean append;
    private final String keyword;
    private final String category;
    private final int page;

    ProjectListLoadCallback(CMResourceCooperateProjectActivity activity, boolean refresh, boolean append, String keyword, String category, int page) {
        this.activity = activity;
        this.refresh = refresh;
        this.append = append;
        this.keyword = keyword;
        this.category = category;
        this.page = page;
    }

    @Override
    public void callback(Object result) {
        if (result != null) {
            try {
                if (refresh) {
                    // The save starts before the result is read, so a refresh schedules it even if
                    // the code below then throws.
                    AsyncTaskRunner.runAsync(new ProjectListCacheTask(this, keyword, category, page), null);
                }
                Map<String, Object> resultMap = (Map<String, Object>) result;
                // A null pageList makes addAll throw into the catch below, after filterPageInfo
                // and any clear have already run.
                List<AppsArticle> articles = (List<AppsArticle>) resultMap.get("pageList");
                activity.filterPageInfo(resultMap); // 更新分页信息
                // When append is true, the old rows are removed, so the new page replaces the
                // list.
                if (append) {
                    activity.articles.clear();
                }
                activity.articles.addAll(articles);
                activity.adapter.notifyDataSetChanged();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
        activity.listView.restoreAfterAction();
        activity.listView.setLastPage(activity.isLastPage());
        // Only a refresh touches the empty view; a load-more result leaves it as it was.
        if (refresh) {
            if (activity.articles.size() == 0) {
                activity.noDataView.showEmptyMessage("没有找到你要的信息哟~");
            } else {
                activity.noDataView.hide();
            }
        }
    }
}
