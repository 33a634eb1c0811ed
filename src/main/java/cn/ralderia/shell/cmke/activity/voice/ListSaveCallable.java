/*
 * Writes a list response to the cache in the background, passing the request URL and page number,
 * and returns nothing. ListParseCallback starts it with no callback.
 */
package cn.ralderia.shell.cmke.activity.voice;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ListSaveCallable implements ResultSupplier
{
    final ListParseCallback parent;
    private final String rawResponse;
    private final String parsedResponse;
    private final int pageNum;

    ListSaveCallable(ListParseCallback parseCallback, String raw, String parsed, int page)
    {
        this.parent = parseCallback;
        this.rawResponse = raw;
        this.parsedResponse = parsed;
        this.pageNum = page;
    }

    public Object callback()
    {
        AppsCacheManager.getInstance().saveCacheArticle(parent.activity,this.rawResponse,"",this.parsedResponse,this.pageNum);

        return null;
    }
}
