/*
 * Parses a comment page JSON into the map that PageListResultCallback reads its "pageList" entry
 * from.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParsePageListCallback implements ResultSupplier {

    ParsePageListCallback(ProjectTalkPageHttpListener parent, String json) {
        this.parent = parent;
        this.json = json;
    }


    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }

    final ProjectTalkPageHttpListener parent;
    private final String json;
}
