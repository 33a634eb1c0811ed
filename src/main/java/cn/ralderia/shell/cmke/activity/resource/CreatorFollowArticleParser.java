/*
 * ResultSupplier run through AsyncTaskRunner by CreatorFollowRequestListener. It parses the
 * unwrapped follow response into an AppsArticle whose status CreatorFollowResultCallback checks.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorFollowArticleParser implements ResultSupplier {
    final CreatorFollowRequestListener owner;
    private final String json;

    CreatorFollowArticleParser(CreatorFollowRequestListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
