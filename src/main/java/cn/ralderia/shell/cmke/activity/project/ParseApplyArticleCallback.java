/*
 * Parses the apply response JSON into an AppsArticle, for ApplyResultCallback to receive through
 * AsyncTaskRunner.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseApplyArticleCallback implements ResultSupplier {

    ParseApplyArticleCallback(ProjectTalkApplyHttpListener parent, String json) {
        this.parent = parent;
        this.json = json;
    }


    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }

    final ProjectTalkApplyHttpListener parent;
    private final String json;
}
