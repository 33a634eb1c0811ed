/*
 * Turns favourites JSON into a page-list result through AppsArticle.toPageList. It keeps a
 * reference to the favourites activity but does not use it.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListParseTask implements ResultSupplier {
    private final String json;
    final CMSessionFavouriteActivity activity;

    PageListParseTask(CMSessionFavouriteActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }
}
