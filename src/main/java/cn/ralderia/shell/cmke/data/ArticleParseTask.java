package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Supplies the parsed AppsArticle from the send reply JSON to AsyncTaskRunner.
 */
final class ArticleParseTask implements ResultSupplier {
    final MessageSendCallback outer;
    private final String json;

    ArticleParseTask(MessageSendCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
