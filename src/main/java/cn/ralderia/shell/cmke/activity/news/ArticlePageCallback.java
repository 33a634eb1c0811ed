/*
 * Background supplier that returns AppsArticle.toPageList applied to the page JSON it was built
 * with; the activity reference is stored but not read in this class.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ArticlePageCallback implements ResultSupplier {
    final CMStudyDetailActivity activity;
    private final String articleData;

    ArticlePageCallback(CMStudyDetailActivity activity,
            String articleData) {
        this.activity = activity;
        this.articleData = articleData;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(articleData);
    }
}
