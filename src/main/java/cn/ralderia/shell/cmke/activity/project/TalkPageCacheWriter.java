package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

/**
 * Stores a loaded page in the cache, using the parent callback's activity as the context.
 */
final class TalkPageCacheWriter implements ResultSupplier
{
    public final Object callback()
    {
        // The url, category and pageIndex come from the page that was just loaded.
        AppsCacheManager.getInstance().saveCacheArticle(this.parent.activity, this.url, "", this.category, this.pageIndex);
        return null;
    }

    TalkPageCacheWriter(TalkPageLoadCallback talkpageloadcallback, String s, String s1, int i)
    {
        super();
        parent = talkpageloadcallback;
        url = s;
        category = s1;
        pageIndex = i;
    }

    final TalkPageLoadCallback parent;
    private final String url;
    private final String category;
    private final int pageIndex;
}
