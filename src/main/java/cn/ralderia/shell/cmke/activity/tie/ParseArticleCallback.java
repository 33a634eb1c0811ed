/*
 * Background step run by AsyncTaskRunner that turns the find-people response json into an
 * AppsArticle, returned as the task's result.
 */
package cn.ralderia.shell.cmke.activity.tie;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseArticleCallback
        implements ResultSupplier
{
    final FindPeopleRequestListener parent;
    private final String json;

    ParseArticleCallback(FindPeopleRequestListener parent, String json)
    {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback()
    {
        return AppsArticle.toAppsArticle(this.json);
    }
}
