/*
 * ResultSupplier that turns a JSON string into a page list with AppsArticle.toPageList. The result
 * depends only on the JSON; the activity reference is stored alongside it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorPageListLoader implements ResultSupplier {
    final CMResourceDetailForCreatorActivity activity;
    private final String json;

    CreatorPageListLoader(CMResourceDetailForCreatorActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
