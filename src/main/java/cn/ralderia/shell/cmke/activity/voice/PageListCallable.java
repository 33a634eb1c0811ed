/*
 * Parses the detail JSON with AppsArticle.toPageList. DetailLoadCallback reads the article from
 * the "article" entry of the resulting map.
 */
package cn.ralderia.shell.cmke.activity.voice;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListCallable
        implements ResultSupplier
{
    final CMVoiceDetailActivity detailActivity;
    private final String content;

    PageListCallable(CMVoiceDetailActivity activity, String json)
    {
        this.detailActivity = activity;
        this.content = json;
    }

    public final Object callback()
    {
        return AppsArticle.toPageList(this.content);
    }
}
