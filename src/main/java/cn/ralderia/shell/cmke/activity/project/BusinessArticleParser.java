/*
 * Background step for BusinessApplyResponseHandler: callback() turns the unwrapped JSON given at
 * construction into an AppsArticle, and AsyncTaskRunner hands that object to the paired callback.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class BusinessArticleParser implements ResultSupplier {
    final BusinessApplyResponseHandler handler;
    private final String json;

    BusinessArticleParser(
    		final BusinessApplyResponseHandler handler,
    		final String json) {
        this.handler = handler;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toAppsArticle(json);
    }
}
