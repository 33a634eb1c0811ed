/*
 * Holds the JSON string given at construction, and callback() returns AppsArticle.toAppsArticle of
 * it for use with CMPeopleRecommendationActivity.
 */
package cn.ralderia.shell.cmke.activity.people;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PeopleRecommendationArticleParser implements ResultSupplier {
    final CMPeopleRecommendationActivity activity;
    private final String articleJson;

    PeopleRecommendationArticleParser(CMPeopleRecommendationActivity activity, String articleJson) {
        this.activity = activity;
        this.articleJson = articleJson;
    }

    public final Object callback() {
        return AppsArticle.toAppsArticle(this.articleJson);
    }
}
