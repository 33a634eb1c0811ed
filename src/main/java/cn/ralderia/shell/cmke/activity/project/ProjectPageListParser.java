/*
 * Parses the unwrapped comment page JSON through AppsArticle.toPageList on a background task;
 * ProjectPageListResultCallback reads the returned map.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ProjectPageListParser implements ResultSupplier {
    final ProjectPageListRequestCallback requestCallback;
    private final String json;

    ProjectPageListParser(ProjectPageListRequestCallback requestCallback, String json) {
        this.requestCallback = requestCallback;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }
}
