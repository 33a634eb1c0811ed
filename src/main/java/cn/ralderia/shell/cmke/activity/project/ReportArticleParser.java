/*
 * Background work for the report submission: parses the stripped response into a single
 * AppsArticle, whose status ReportSubmitCallback then checks.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ReportArticleParser implements ResultSupplier
{
    public final Object callback()
    {
        return AppsArticle.toAppsArticle(this.json);
    }

    ReportArticleParser(ReportHttpListener parent, String json)
    {
        super();
        this.parent = parent;
        this.json = json;
    }

    final ReportHttpListener parent;
    private final String json;
}
