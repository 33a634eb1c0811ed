/*
 * Background step that converts the page-list JSON captured at construction with
 * AppsArticle.toPageList and returns the result as an untyped Object for the caller's callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaPageListParser implements ResultSupplier{
	FuhuaPageListParser(CMResourceDetailForFuhuaActivity activity, String json) {
		super();
		this.pageListJson = json;
		this.activity = activity;
	}

	@Override
    public final Object callback() {
        return AppsArticle.toPageList(this.pageListJson);
    }

    	private final String pageListJson;
        final CMResourceDetailForFuhuaActivity activity;
}
