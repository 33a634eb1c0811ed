/*
 * Receives the parsed project detail and pushes its parts into the step-one screen: the article
 * fills the form through fillFromArticle and the member list rebuilds the member rows through
 * refreshMembers.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class ProjectDetailCallback implements ResultCallback
{
    public final void callback(Object obj)
    {
        if(obj != null)
            try
            {
                Map map = (Map)obj;
                // Each key is optional; a missing article or member list just skips that part.
                if(map.get("article") != null)
                {
                    AppsArticle article = (AppsArticle)map.get("article");
                    parent.activity.fillFromArticle(article);
                }
                if(map.get("memberList") != null)
                {
                    List list = (List)map.get("memberList");
                    parent.activity.refreshMembers(list);
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        // Runs after success, a null result or a caught exception alike, so the loading indicator
        // is stopped in every case.
        parent.activity.stopLoading2();
    }

    ProjectDetailCallback(ProjectDetailHttpListener parent)
    {
        super();
        this.parent = parent;
    }

    final ProjectDetailHttpListener parent;

}
