/*
 * Applies a parsed list page to CMTieListFragment. A non-null result is optionally cached in the
 * background and updates paging. On refresh it replaces the articles, otherwise it extends them,
 * and the adapter is notified either way. In every case it then ends the pull action and picks one
 * of three views: the posting prompt for an empty own list, not-found for an empty list of someone
 * else, or the list itself.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.view.View;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.util.ResultSupplier;

import java.util.List;
import java.util.Map;

final class ArticleListResultCallback implements ResultCallback {
    final CMTieListFragment fragment;
    /**
     * shouldCache decides whether the raw response is written back; url and source are used only
     * for that write.
     */
    ArticleListResultCallback(CMTieListFragment fragment, boolean shouldCache, boolean refresh, String url, String source) {
        this.fragment = fragment;
        this.shouldCache = shouldCache;
        this.refresh = refresh;
        this.url = url;
        this.source = source;
    }

    @Override
    public final void callback(Object data) {

        if (data != null) {
            try {
                if (this.shouldCache) {
                    String url = this.url;
                    String json = this.source;
                    ResultSupplier cb = new CachePostCallback(this, url, json);
                    // The null callback means nothing waits for the cache write; the list update
                    // below goes ahead at once.
                    AsyncTaskRunner.runAsync(cb, null);
                }

                // The result is expected as a map holding the page list under "pageList"; the
                // whole map goes to updatePaging.
                Map<String, Object> result = (Map)data;

                final List page = (List)result.get("pageList");
                this.fragment.updatePaging(result);

                // A refresh replaces the list, and a later page appends to it: 10 held plus a page
                // of 10 gives 20.
                if (this.refresh) {
                    this.fragment.articles.clear();
                }
                this.fragment.articles.addAll(page);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            finally {
                // Also after a failed add, so the list view never keeps rows the clear removed.
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
        // This runs even when data is null, so the pull indicator is always reset and the
        // last-page flag is read again.
        this.fragment.pullRefreshListView.restoreAfterAction();
        this.fragment.pullRefreshListView.setLastPage(this.fragment.isLastPage());
        // An empty list splits on isSelf: the user's own list gets the posting prompt and the post
        // button, while another member's list gets not-found with the button hidden.
        if (this.fragment.articles.size() == 0) {
            if (this.fragment.isSelf) {
                this.fragment.noDataView.showEmptyMessage("亲，你还没有发布过即时贴！\n现在去发布吧！");
                this.fragment.postButton.setVisibility(View.VISIBLE);
            }
            else {
                this.fragment.noDataView.showNotFound();
                this.fragment.postButton.setVisibility(View.GONE);
            }
        }
        else {
            this.fragment.pullRefreshListView.setVisibility(View.VISIBLE);
            this.fragment.noDataView.hide();
            this.fragment.postButton.setVisibility(View.GONE);
        }
    }

    private final boolean shouldCache;
    private final boolean refresh;
    private final String url;
    private final String source;
}
