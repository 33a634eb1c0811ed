/*
 * Parses one page of list JSON with AppsArticle.toPageList. ListParseCallback expects the result
 * to be a map with a "pageList" entry.
 */
package cn.ralderia.shell.cmke.activity.voice;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ListPageListCallable
        implements ResultSupplier
{
    final CMVoiceListActivity activity;
    private final String json;

    ListPageListCallable(CMVoiceListActivity listActivity, String content)
    {
        this.activity = listActivity;
        this.json = content;
    }

    public final Object callback()
    {
        return AppsArticle.toPageList(this.json);
    }
}
