/*
 * Background work for the project detail load: turns the stripped JSON into the map that
 * ProjectDetailCallback reads its article and member list from.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailParser implements ResultSupplier
{
    public final Object callback()
    {
        return AppsArticle.toPageList(this.json);
    }

    ProjectDetailParser(ProjectDetailHttpListener parent, String json)
    {
        super();
        this.parent = parent;
        this.json = json;
    }

    final ProjectDetailHttpListener parent;
    private final String json;
}
