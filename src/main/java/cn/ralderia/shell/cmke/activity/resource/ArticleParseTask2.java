package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Parses the submit response into an AppsArticle off the main thread.
 */
final class ArticleParseTask2 implements ResultSupplier {

    final ArticleSubmitHandler parent;
    private final String json;

    ArticleParseTask2(ArticleSubmitHandler parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        AppsArticle article = AppsArticle.toAppsArticle(json);
        return article;
    }
}
