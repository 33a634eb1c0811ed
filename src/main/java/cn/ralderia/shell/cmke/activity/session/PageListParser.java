/*
 * Background parse step that turns a page-list JSON reply into the result of
 * AppsArticle.toPageList, for the session-edit callback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListParser implements ResultSupplier {
    private final String json;
    final SessionEditCallback outer;

    PageListParser(SessionEditCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback(){
        return AppsArticle.toPageList(this.json);
    }
}
