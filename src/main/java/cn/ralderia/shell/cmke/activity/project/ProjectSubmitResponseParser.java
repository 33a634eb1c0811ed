/*
 * Background step paired with ProjectSubmitResultCallback: callback() turns the unwrapped submit
 * response into an AppsArticle, and the result callback then reads that article's status.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectSubmitResponseParser implements ResultSupplier {
    final ProjectSubmitResponseHandler handler;
    private final String json;

    ProjectSubmitResponseParser(
    		final ProjectSubmitResponseHandler handler,
    		final String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
