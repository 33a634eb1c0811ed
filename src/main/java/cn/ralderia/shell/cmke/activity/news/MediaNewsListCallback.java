/*
 * Takes the cached JSON for one page and shows it through handleArticles with refresh true and the
 * last argument false. It then always requests the same page from the network, passing its own
 * refresh flag and page on to MediaNewsListHttpCallback.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

import java.util.Map;

final class MediaNewsListCallback implements ResultCallback {

    private final String url;

    private final int page;

    private final Map params;

    private final boolean refresh;

    final CMMediaNewsListFragment fragment;

    MediaNewsListCallback(final CMMediaNewsListFragment fragment, final String url, final int page, final Map params, final boolean refresh) {
        super();
        this.fragment = fragment;
        this.url = url;
        this.page = page;
        this.params = params;
        this.refresh = refresh;
    }

    @Override
    public final void callback(final Object result) {
        if (result != null) {
            final String jobj = (String) result;
            if (!AppUtils.isNullOrEmpty(jobj)) {
                // The cached copy is always shown with refresh true, whatever this.refresh holds.
                this.fragment.handleArticles(true, this.url, jobj, this.page, false);
            }
        }
        // Runs even when the cache gave nothing, so a page with no cache entry still loads from
        // the network.
        this.fragment.requestHelper.postForm(new MediaNewsListHttpCallback(this, this.refresh, this.page), "visitor/cms/article/list.htm", this.params, "visitor/cms/article/list.htm");
    }

}
