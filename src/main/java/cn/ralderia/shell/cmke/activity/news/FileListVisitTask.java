/*
 * Background job started by FileListPageCallback on refresh. It saves a cache article entry with
 * the article id, advKey, an empty text argument and the page being shown. It returns null because
 * the runner is given no callback.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class FileListVisitTask implements ResultSupplier {
    private final String articleId;
    private final String advKey;
    private final int page;
    final FileListPageCallback owner;

    FileListVisitTask(FileListPageCallback owner, String articleId, String advKey, int page) {
        this.owner = owner;
        this.articleId = articleId;
        this.advKey = advKey;
        this.page = page;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(this.owner.activity, this.articleId, "", this.advKey, this.page);
        return null;
    }
}
