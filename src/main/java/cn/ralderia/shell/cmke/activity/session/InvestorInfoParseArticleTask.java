/*
 * Work item that turns the JSON text of a save response into an AppsArticle. AsyncTaskRunner hands
 * the result to the ResultCallback it is paired with.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class InvestorInfoParseArticleTask implements ResultSupplier {
    final SaveArticleCallback saveCallback;
    private final String articleJson;

    InvestorInfoParseArticleTask(SaveArticleCallback saveCallback, String articleJson) {
        this.saveCallback = saveCallback;
        this.articleJson = articleJson;
    }

    @Override
    public final Object callback() {
        // Returns whatever toAppsArticle yields. SaveArticleResultCallback treats a null result as
        // a failed save.
        return AppsArticle.toAppsArticle(this.articleJson);
    }
}
