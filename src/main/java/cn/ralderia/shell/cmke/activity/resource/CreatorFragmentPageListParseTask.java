/*
 * Background step that turns a JSON string into a page list through AppsArticle.toPageList and
 * returns it to whatever callback the caller pairs with it in AsyncTaskRunner.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CreatorFragmentPageListParseTask implements ResultSupplier {
    final CMResourceDetailForCreatorFragment fragment;
    private final String json;

    CreatorFragmentPageListParseTask(CMResourceDetailForCreatorFragment fragment, String json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
