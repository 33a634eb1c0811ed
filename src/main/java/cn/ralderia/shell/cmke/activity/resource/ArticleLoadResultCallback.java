/*
 * Handles the result of an article load for the investor detail fragment. It may first queue a
 * background cache save of the title and content, then binds any article found in the result map,
 * and finally sets the fragment's empty-state view from whether fragment.article is set.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.Map;

final class ArticleLoadResultCallback implements ResultCallback {
    private final boolean shouldSave;
    private final String title;
    private final String content;
    final CMResourceDetailForInvestorFragment fragment;
    ArticleLoadResultCallback(CMResourceDetailForInvestorFragment fragment, boolean shouldSave, String title, String content) {
        this.fragment = fragment;
        this.shouldSave = shouldSave;
        this.title = title;
        this.content = content;
    }
    @Override
    public final void callback(Object data) {
        if (data != null) {
            try {
                if (shouldSave) {
                    // The save is queued with no completion callback, so its outcome never reaches
                    // this callback or the UI.
                    AsyncTaskRunner.runAsync(new InvestorFragmentArticleSaveTask(this, title, content), null);
                }
                Map map = (Map) data;
                if (map.get("article") != null) {
                    AppsArticle article = (AppsArticle) map.get("article");
                    fragment.bindDetail(article, map, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This runs even when data is null or parsing threw, so the empty-state view ends in
        // either not-found or hidden.
        if (fragment.article == null) {
            fragment.noDataView.showNotFound();
        } else {
            fragment.noDataView.hide();
        }
    }
}
