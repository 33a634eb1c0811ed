/*
 * Supplies cached article JSON for a news list fragment, looked up by URL through
 * AppsCacheManager, but only while the fragment holds at most one article.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class NewsListCallback implements ResultSupplier {
    private final String url;
    final CMMediaNewsListFragment fragment;

    NewsListCallback(CMMediaNewsListFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final Object callback() {
        String cachedArticle = "";

        // With two or more articles already shown, the cache is skipped and an empty string is
        // returned.
        if (this.fragment.articles.size() <= 1) {
            cachedArticle = AppsCacheManager.getInstance().getCachedJson(
                    this.fragment.getActivity(), this.url, "");
        }

        return cachedArticle;
    }
}
