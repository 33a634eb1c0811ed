/*
 * Background step for FileDetailRequestListener: it parses the response JSON into an AppsArticle,
 * which AsyncTaskRunner hands to FileDetailSubmitCallback.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FileDetailParseTask implements ResultSupplier {
    final FileDetailRequestListener owner;
    private final String articleJson;

    FileDetailParseTask(FileDetailRequestListener owner, String articleJson) {
        this.owner = owner;
        this.articleJson = articleJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.articleJson);
    }
}
