/*
 * Background step that stores a title and content in AppsCacheManager's article cache, using the
 * fragment's activity as context. ArticleLoadResultCallback queues it only when built with
 * shouldSave true, and it returns null because no callback consumes the result.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class InvestorFragmentArticleSaveTask implements ResultSupplier {
    private final String title;
    private final String content;
    final ArticleLoadResultCallback owner;
    InvestorFragmentArticleSaveTask(ArticleLoadResultCallback owner, String title, String content) {
        this.owner = owner;
        this.title = title;
        this.content = content;
    }
    @Override
    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(owner.fragment.getActivity(), title, "", content, 1);
        return null;
    }
}
