/*
 * Receives the result of a paged list load and merges it into CMDynamicOrganizationListFragment.
 * On a non-null result it can queue an ActionTask to cache the load, then lets the fragment update
 * its paging from the result map. Next it replaces or extends fragment.items with the map's
 * pageList and refreshes the adapter. Whatever the result, the list view is restored and told
 * whether the last page was reached.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import java.util.List;
import java.util.Map;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class PageListCallback implements ResultCallback {

    final CMDynamicOrganizationListFragment fragment;
    private final boolean reportEnabled;
    private final boolean replaceList;
    private final String tag;
    private final String source;
    private final int pageIndex;

    PageListCallback(CMDynamicOrganizationListFragment fragment, boolean reportEnabled, boolean replaceList, String tag, String source, int pageIndex) {
        this.fragment = fragment;
        this.reportEnabled = reportEnabled;
        this.replaceList = replaceList;
        this.tag = tag;
        this.source = source;
        this.pageIndex = pageIndex;
    }

    @Override
    public void callback(Object obj) {
        if (obj != null) {
            try {
                if (this.reportEnabled) {
                    // runAsync is given no callback, so the cache write runs in the background and
                    // its null result is dropped.
                    AsyncTaskRunner.runAsync(new ActionTask(this, this.tag, this.source, this.pageIndex), null);
                }

                Map<?, ?> result = (Map<?, ?>) obj;
                // Paging is updated before isLastPage() is read at the end, so that check sees the
                // new page.
                fragment.updatePaging(result);
                List appsArticles = (List) result.get("pageList");

                // With replaceList the new page replaces the current items; otherwise it is
                // appended, so 20 items plus a 10-item page give 30.
                if (this.replaceList) {
                    fragment.items.clear();
                }

                fragment.items.addAll(appsArticles);
                fragment.adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These lines sit outside the try, so they also run for a null result and after a caught
        // exception.
        fragment.listView.restoreAfterAction();
        fragment.listView.setLastPage(fragment.isLastPage());
    }
}
