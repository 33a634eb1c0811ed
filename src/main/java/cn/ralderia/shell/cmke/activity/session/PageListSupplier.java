/*
 * Background parse step that turns a page-list JSON reply into the result of
 * AppsArticle.toPageList, for the user-info editing activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListSupplier implements ResultSupplier {
    private final String json;
    final CMSessionUserInfoEditingActivity activity;

    PageListSupplier(CMSessionUserInfoEditingActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final Object callback(){
        return AppsArticle.toPageList(this.json);
    }
}
