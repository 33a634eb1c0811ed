/*
 * Background step that parses the JSON captured at construction into an AppsArticle with
 * AppsArticle.toAppsArticle and returns it as an Object for FuhuaArticleSubmitCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaArticleParser implements ResultSupplier{
	FuhuaArticleParser(FuhuaArticleRequestCallback callback, String json) {
		super();
		this.articleJson = json;
		this.owner = callback;
	}

	@Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.articleJson);
    }
    	private final String articleJson;
        final FuhuaArticleRequestCallback owner;
}
