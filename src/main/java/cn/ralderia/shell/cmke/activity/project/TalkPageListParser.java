/*
 * Background step that turns one page of talk list JSON into the map from which
 * TalkPageLoadCallback reads the page info and pageList.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TalkPageListParser implements ResultSupplier
{
    public final Object callback()
    {
        return AppsArticle.toPageList(this.data);
    }

    TalkPageListParser(CMProjectTalkMoreListActivity activity, String data)
    {
        super();
        this.activity = activity;
        this.data = data;
    }

    final CMProjectTalkMoreListActivity activity;
    private final String data;
}
