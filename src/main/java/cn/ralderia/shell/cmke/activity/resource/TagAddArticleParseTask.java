/*
 * Background step of the tag-add flow that parses the unwrapped response into an AppsArticle,
 * whose status TagAddResultCallback then reads.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class TagAddArticleParseTask implements ResultSupplier {
    final TagAddHttpListener outer;
    private final String json;

    TagAddArticleParseTask(TagAddHttpListener outer, String json) {
        this.outer = outer;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
