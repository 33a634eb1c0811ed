/*
 * Applies one page result to the Fuhua fragment and then settles its list view and no-data view. A
 * non-null result is read as a Map whose pageList entry holds the new articles. Paging is updated,
 * the list is optionally cleared, ads are reloaded and the page is appended; any exception is
 * printed and skips the remaining updates.
 */
package cn.ralderia.shell.cmke.activity.resource;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Chain callback for CMResourceCooperateMemberFragment4Fuhua.
 */
final class FuhuaListLoader implements ResultCallback {

    final CMResourceCooperateMemberFragment4Fuhua fragment;
    private final boolean showHint;
    private final boolean clearBeforeAdd;
    private final String cacheKey;
    private final String cacheTag;
    private final int cacheMode;

    FuhuaListLoader(CMResourceCooperateMemberFragment4Fuhua fragment,
                   boolean showHint, boolean clearBeforeAdd,
                   String cacheKey, String cacheTag, int cacheMode) {
        this.fragment = fragment;
        this.showHint = showHint;
        this.clearBeforeAdd = clearBeforeAdd;
        this.cacheKey = cacheKey;
        this.cacheTag = cacheTag;
        this.cacheMode = cacheMode;
    }

    @Override
    public final void callback(Object result) {
        if (result != null) {
            try {
                // The cache write is queued before pageList is checked, so with showHint it runs
                // even when the result is rejected below.
                if (showHint) {
                    AsyncTaskRunner.runAsync(
                            new FuhuaCacheWriter(this, cacheKey, cacheTag, cacheMode), null);
                }

                Map<String, Object> resultMap = (Map<String, Object>) result;
                @SuppressWarnings("unchecked")
                List<AppsArticle> mData = (List<AppsArticle>) resultMap
                        .get("pageList");
                // A missing pageList jumps to the catch, leaving paging and the list unchanged.
                if (mData == null)
                    throw new IllegalStateException("pageList missing");
                fragment.updatePaging(resultMap);
                if (clearBeforeAdd)
                    fragment.articles.clear();

                // Runs after any clearing and before the new page is added, so on a cleared load
                // it sees an empty list.
                fragment.loadAdvertisement(false);

                fragment.articles.addAll(mData);
                fragment.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached for null and failed results as well, so every load restores the list view.
        fragment.listView.restoreAfterAction();
        fragment.listView.setLastPage(fragment.isLastPage());

        if (showHint) {
            if (fragment.articles.size() == 0) {
                fragment.noDataView.showEmptyMessage("没有找到你要的信息哟~");
            } else {
                fragment.noDataView.hide();
            }
        } else {
            // Without showHint an empty list leaves the no-data view alone; for example, a null
            // first result neither shows the message nor hides the view.
            if (fragment.articles.size() > 0)
                fragment.noDataView.hide();
        }
    }
}
