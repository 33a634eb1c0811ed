/*
 * ResultSupplier built by CreatorAddTagRequestListener with the unwrapped add-tag response. It
 * returns the AppsArticle parsed from that JSON for CreatorAddTagResultCallback to inspect.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorAddTagArticleParser implements ResultSupplier {
    final CreatorAddTagRequestListener owner;
    private final String json;

    CreatorAddTagArticleParser(CreatorAddTagRequestListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
