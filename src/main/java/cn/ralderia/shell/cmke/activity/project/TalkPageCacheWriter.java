/*
 * Background step that stores a freshly loaded talk page in the cache under its url, category and
 * page index; it returns null because nothing uses its result, and TalkPageLoadCallback starts it
 * only for refresh loads.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

final class TalkPageCacheWriter implements ResultSupplier
{
    public final Object callback()
    {
        AppsCacheManager.getInstance().saveCacheArticle(this.parent.activity, this.url, "", this.category, this.pageIndex);
        return null;
    }

    TalkPageCacheWriter(TalkPageLoadCallback parent, String url, String category, int pageIndex)
    {
        super();
        this.parent = parent;
        this.url = url;
        this.category = category;
        this.pageIndex = pageIndex;
    }

    final TalkPageLoadCallback parent;
    private final String url;
    private final String category;
    private final int pageIndex;
}
