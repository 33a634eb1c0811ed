/*
 * A supplier that converts the follow reply JSON into an AppsArticle with
 * AppsArticle.toAppsArticle. FollowResultHandler then reads that object's status.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FollowStatusParseTask implements ResultSupplier {

    final FollowStatusRequestHandler parent;
    private final String json;

    FollowStatusParseTask(FollowStatusRequestHandler parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
