/*
 * Background step that parses the follow reply JSON captured at construction into an AppsArticle
 * and returns it as an Object for FuhuaFollowResultCallback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaFollowParser implements ResultSupplier{
	FuhuaFollowParser(FuhuaFollowRequestCallback callback, String json) {
		super();
		this.articleJson = json;
		this.owner = callback;
	}

	@Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(this.articleJson);
    }
    	private final String articleJson;
        final FuhuaFollowRequestCallback owner;
}
