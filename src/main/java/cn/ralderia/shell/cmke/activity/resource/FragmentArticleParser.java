/*
 * Background step that converts the JSON text captured at construction into an AppsArticle with
 * AppsArticle.toAppsArticle and returns it as a plain Object; FragmentArticleRequestCallback
 * schedules it and FragmentArticleSubmitCallback receives the result.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FragmentArticleParser implements ResultSupplier{
	FragmentArticleParser(FragmentArticleRequestCallback callback, String json) {
		super();
		this.articleJson = json;
		this.owner = callback;
	}

	@Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.articleJson);
    }
    	private final String articleJson;
        final FragmentArticleRequestCallback owner;
}
