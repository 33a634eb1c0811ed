/*
 * Background job started by FileDetailCommentCallback. It saves a cache article entry for the
 * article id and advKey, with an empty text argument and page 1. It returns null because its
 * runner is given no callback.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class FileDetailVisitTask implements ResultSupplier {
    final FileDetailCommentCallback parent;
    private final String articleId;
    private final String advKey;

    FileDetailVisitTask(FileDetailCommentCallback parent, String articleId, String advKey) {
        this.parent = parent;
        this.articleId = articleId;
        this.advKey = advKey;
    }

    @Override
    public final Object callback() {
        // The returned instance is discarded; the save goes through the static method.
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(this.parent.activity, this.articleId, "", this.advKey, 1);
        return null;
    }
}
