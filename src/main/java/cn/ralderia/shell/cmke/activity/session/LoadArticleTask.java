/*
 * Supplier that stores one article in AppsCacheManager under its id, url and request type, using
 * the owning ScoreListDataHandler's activity as the context. It always returns null, so the paired
 * callback receives no data from it.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class LoadArticleTask implements ResultSupplier {
    private final String articleId;
    final ScoreListDataHandler owner;
    private final String articleUrl;
    private final int requestType;

    LoadArticleTask(ScoreListDataHandler scoreHandler, String articleId, String articleUrl, int requestType) {
        this.owner = scoreHandler;
        this.articleId = articleId;
        this.articleUrl = articleUrl;
        this.requestType = requestType;
    }

    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(this.owner.activity, this.articleId, "", this.articleUrl, this.requestType);
        return null;
    }
}
