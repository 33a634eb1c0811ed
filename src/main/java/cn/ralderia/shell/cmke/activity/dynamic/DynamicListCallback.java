/*
 * Applies a parsed list or detail result to CMDynamicActivityOrigin and then resets the
 * pull-to-refresh list. On a refresh it first starts DynamicListTask, which saves the article
 * cache. In detail mode the single result map replaces the list, and status 2 or 3 opens a dialog
 * whose button finishes the activity. In list mode paging is updated, rows are cleared or kept and
 * then appended, and readId comes from the last row. The list view is restored and told whether
 * this is the last page even when the result is null or parsing threw.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;
import cn.ralderia.shell.cmke.view.CustomDialog;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class DynamicListCallback implements ResultCallback {
    final CMDynamicActivityOrigin activity;
    private final boolean refresh;
    private final boolean clearExisting;
    private final String requestKey;
    private final String categoryId;
    private final int requestType;

    DynamicListCallback(CMDynamicActivityOrigin activity, boolean refresh, boolean clearExisting, String requestKey, String categoryId, int requestType) {
        this.activity = activity;
        this.refresh = refresh;
        this.clearExisting = clearExisting;
        this.requestKey = requestKey;
        this.categoryId = categoryId;
        this.requestType = requestType;
    }

    @Override
    public void callback(Object result) {
        if (result != null) {
            try {
                if (refresh) {
                    ResultSupplier action = new DynamicListTask(this, requestKey, categoryId, requestType);
                    // No callback is passed, so the cache save is neither awaited nor checked.
                    AsyncTaskRunner.runAsync(action, null);
                }
                Map<String, Object> items = (Map<String, Object>) result;
                if (activity.isDetail) {
                    AppsArticle article = (AppsArticle) items.get("article");
                    String status = article.getStatus();
                    Integer stat = AppUtils.toInteger(status);
                    // The list is cleared even for status 2 or 3, and the item is still added
                    // after the dialog opens; the dialog's button is what finishes the activity.
                    activity.articles.clear();
                    // status 2: blocked, status 3: removed by its owner
                    if (stat == 2) {
                        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
                        builder.setDefaultTitle();
                        builder.setMessage("貌似该信息被屏蔽啦^_^");
                        builder.setConfirmButton("返回", new FinishOnHiddenClick(this));
                        CustomDialog dialog = builder.create();
                        dialog.show();
                    } else if (stat == 3) {
                        CustomDialogBuilder builder = new CustomDialogBuilder(activity);
                        builder.setDefaultTitle();
                        builder.setMessage("貌似该信息被它的主人粉碎啦^_^");
                        builder.setConfirmButton("返回", new FinishOnDeletedClick(this));
                        CustomDialog dialog = builder.create();
                        dialog.show();
                    }
                    activity.articles.add(items);
                } else {
                    List<Map<String, Object>> articles = (List<Map<String, Object>>) items.get("pageList2");
                    activity.updatePaging(items);
                    // When clearExisting is false, the new rows are appended: a second batch of 10
                    // rows after 10 existing ones gives 20.
                    if (clearExisting) {
                        activity.articles.clear();
                    }
                    activity.articles.addAll(articles);
                    if (activity.articles.size() > 0) {
                        // After every non-empty merge, readId becomes the id of the article in the
                        // list's last row.
                        Map<String, Object> last = (Map<String, Object>) activity.articles.get(activity.articles.size() - 1);
                        AppsArticle art = (AppsArticle) last.get("article");
                        activity.readId = art.getId();
                    }
                }
                activity.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.listView.restoreAfterAction();
        activity.listView.setLastPage(activity.isLastPage());
        // The empty-state layout is only toggled on a refresh of the user's own list; paging and
        // detail mode leave it as it was.
        if (refresh && activity.isOwnProfile && !activity.isDetail) {
            if (activity.articles.size() == 0) {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                activity.noDataLayout.setVisibility(View.GONE);
            }
        }
    }
}
