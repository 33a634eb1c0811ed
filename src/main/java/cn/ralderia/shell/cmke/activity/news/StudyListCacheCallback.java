/*
 * Background task started by StudyListDataCallback on a reload. It saves the category id, source
 * and page number through AppsCacheManager.saveCacheArticle, using the fragment's activity as
 * context. It returns null because runAsync is given no result callback.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class StudyListCacheCallback implements ResultSupplier {
    final StudyListDataCallback owner;
    private final String categoryId;
    private final String source;
    private final int page;

    StudyListCacheCallback(StudyListDataCallback owner, String categoryId,
            String source, int page) {
        this.owner = owner;
        this.categoryId = categoryId;
        this.source = source;
        this.page = page;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance();
        AppsCacheManager.saveCacheArticle(owner.fragment.getActivity(),
                categoryId, "", source, page);
        return null;
    }
}
