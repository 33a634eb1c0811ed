/*
 * Parses the unwrapped feedback response into an AppsArticle for the runAsync call that pairs it
 * with FeedbackResultCallback, reading only its json field.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FeedbackParseTask implements ResultSupplier {
    final FeedbackHttpListener parent;
    private final String json;
    FeedbackParseTask(FeedbackHttpListener parent, String json) {
        this.parent = parent;
        this.json = json;
    }
    @Override
    public Object callback() { return AppsArticle.toAppsArticle(json); }
}
