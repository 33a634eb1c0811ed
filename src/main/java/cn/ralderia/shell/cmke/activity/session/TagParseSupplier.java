/*
 * Parses the unwrapped tag-create reply into an AppsArticle whose status and id TagCreateConsumer
 * reads.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagParseSupplier implements ResultSupplier {
    private final String json;
    final TagCreateHttpCallback outer;

    TagParseSupplier(TagCreateHttpCallback outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback(){
        return AppsArticle.toAppsArticle(this.json);
    }
}
