/*
 * Runs on AsyncTaskRunner for ProjectDetailActionCallback, turning the unwrapped response into an
 * AppsArticle through AppsArticle.toAppsArticle; ProjectDetailActionResultCallback then receives
 * that object.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectDetailActionResponseParser implements ResultSupplier {
    final ProjectDetailActionCallback requestCallback;
    private final String json;

    ProjectDetailActionResponseParser(ProjectDetailActionCallback requestCallback, String json) {
        this.requestCallback = requestCallback;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
