/*
 * Holds the background work for the question path: it turns the unwrapped response text into an
 * AppsArticle. It is paired with QandaResultCallback in the same runAsync call.
 */
package cn.ralderia.shell.cmke.activity.comment;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class QandaParseTask implements ResultSupplier {
    final QandaCreateListener listener;
    private final String data;

    QandaParseTask(QandaCreateListener qandaCreateListener, String data) {
        this.listener = qandaCreateListener;
        this.data = data;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.data);
    }
}
