/*
 * Parses a list page's JSON text into the map that MoreListDataCallback reads, using
 * AppsArticle.toPageList.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class MoreListPageCallback implements ResultSupplier {
    final CMPeopleRecommendMoreListActivity activity;

    /**
     * Raw page text, from the cache or from the server.
     */
    private final String content;

    MoreListPageCallback(CMPeopleRecommendMoreListActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.content);
    }
}
