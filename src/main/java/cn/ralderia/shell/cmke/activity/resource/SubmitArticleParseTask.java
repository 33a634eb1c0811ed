/*
 * Background step of the submit flow that parses the unwrapped response into an AppsArticle, whose
 * status SubmitResultCallback then reads.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class SubmitArticleParseTask implements ResultSupplier {
    final SubmitHttpListener outer;
    private final String json;

    SubmitArticleParseTask(SubmitHttpListener outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
