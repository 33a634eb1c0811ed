/*
 * Background task that records an article in the cache through AppsCacheManager. It passes the
 * activity from the stored BackgroundJobCallback, the article id, an empty string, the source tag
 * and 1.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.data.AppsCacheManager;

final class SubmitStatsTask implements ResultSupplier {
    final BackgroundJobCallback loadCallback;
    private final String articleId;
    private final String sourceTag;

    SubmitStatsTask(BackgroundJobCallback loadCallback, String articleId, String sourceTag) {
        this.loadCallback = loadCallback;
        this.articleId = articleId;
        this.sourceTag = sourceTag;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(this.loadCallback.activity, this.articleId, "", this.sourceTag, 1);
        // This always returns null, so its paired callback receives no result.
        return null;
    }
}
