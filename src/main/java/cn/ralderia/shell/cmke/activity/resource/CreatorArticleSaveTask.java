/*
 * ResultSupplier started by CreatorArticleLoadedCallback when reload is set. It calls
 * AppsCacheManager.saveCacheArticle with the creator activity as context, the article id, an empty
 * string, the type and 1. It returns null because it runs without a callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CreatorArticleSaveTask implements ResultSupplier {
    final CreatorArticleLoadedCallback owner;
    private final String articleId;
    private final String type;

    CreatorArticleSaveTask(CreatorArticleLoadedCallback owner, String articleId, String type) {
        this.owner = owner;
        this.articleId = articleId;
        this.type = type;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(this.owner.activity, this.articleId, "", this.type, 1);
        return null;
    }
}
