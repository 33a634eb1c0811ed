/*
 * Background step for FileDetailCollectListener: it parses the collect response JSON into an
 * AppsArticle, which AsyncTaskRunner then passes to FileDetailCollectCallback.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FileDetailCollectParser implements ResultSupplier {
    final FileDetailCollectListener owner;
    private final String articleJson;

    FileDetailCollectParser(FileDetailCollectListener owner, String articleJson) {
        this.owner = owner;
        this.articleJson = articleJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.articleJson);
    }
}
