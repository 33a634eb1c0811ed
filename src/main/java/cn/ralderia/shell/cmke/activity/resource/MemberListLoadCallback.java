/*
 * Applies a parsed page result to the investor member fragment once loading finishes. The result
 * is a map whose pageList entry holds the articles. Paging info goes to updatePaging, the list is
 * cleared first when append is set, advertisements are loaded, rows are added and the adapter is
 * notified. A refresh also starts a cache save task, and the pull state and empty view are updated
 * whether or not parsing worked.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

// 列表加载完毕回调
final class MemberListLoadCallback implements ResultCallback {
    // 所属的列表加载器
    final CMResourceCooperateMemberFragment4Investor fragment;
    private final boolean refresh;
    private final boolean append;
    private final String keyword;
    private final String category;
    private final int page;

    MemberListLoadCallback(CMResourceCooperateMemberFragment4Investor fragment, boolean refresh, boolean append, String keyword, String category, int page) {
        this.fragment = fragment;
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
                    // The cache save starts before the result is checked, so a refresh schedules
                    // it even if the cast or pageList check below then fails.
                    AsyncTaskRunner.runAsync(new MemberListCacheTask(this, keyword, category, page), null);
                }
                Map<String, Object> resultMap = (Map<String, Object>) result;
                List<AppsArticle> articles = (List<AppsArticle>) resultMap.get("pageList");
                if (articles == null) {
                    // A missing pageList is turned into an exception, so the catch skips every
                    // list change while the UI reset after the try still runs.
                    throw new IllegalStateException("pageList missing");
                }
                fragment.updatePaging(resultMap); // 更新分页信息
                // When append is true, the existing rows are dropped first, so this page replaces
                // the list rather than extending it.
                if (append) {
                    fragment.articles.clear();
                }
                // Advertisements are requested with false before the new rows are added.
                fragment.loadAdvertisement(false);
                fragment.articles.addAll(articles);
                fragment.adapter.notifyDataSetChanged();
            } catch (Exception exc) {
                // Cast and lookup failures are only printed, and the list stays as it was.
                exc.printStackTrace();
            }
        }
        fragment.listView.restoreAfterAction();
        fragment.listView.setLastPage(fragment.isLastPage());
        // On a refresh, an empty list shows the no-results message. On load-more the empty view is
        // only ever hidden, so an empty extra page leaves it unchanged.
        if (refresh) {
            if (fragment.articles.size() == 0) {
                fragment.noDataView.showEmptyMessage("没有找到你要的信息哟~");
            } else {
                fragment.noDataView.hide();
            }
        } else {
            if (fragment.articles.size() > 0) {
                fragment.noDataView.hide();
            }
        }
    }
}
