/*
 * Holds the JSON string given at construction, and callback() returns AppsArticle.toAppsArticle of
 * it; PeopleApplyRequestListener builds one per finished request and hands it to
 * AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PeopleApplyArticleParser implements ResultSupplier {
    private final String articleJson;
    final PeopleApplyRequestListener parentListener;

    PeopleApplyArticleParser(PeopleApplyRequestListener parentListener, String articleJson) {
        this.parentListener = parentListener;
        this.articleJson = articleJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(articleJson);
    }
}
