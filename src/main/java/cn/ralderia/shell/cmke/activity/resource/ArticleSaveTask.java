/*
 * ResultSupplier for the V36 origin screen. It calls AppsCacheManager.saveCacheArticle with the
 * screen as context, the article id, an empty string, the type and 1. It returns null because only
 * the save matters.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ArticleSaveTask implements ResultSupplier {
    final OriginArticleLoadedCallback owner;
    private final String articleId;
    private final String type;

    ArticleSaveTask(OriginArticleLoadedCallback owner, String articleId, String type) {
        this.owner = owner;
        this.articleId = articleId;
        this.type = type;
    }

    @Override
    public final Object callback() {
        // saveCacheArticle is called statically, so the getInstance result is not kept.
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(this.owner.origin, this.articleId, "", this.type, 1);
        return null;
    }
}
