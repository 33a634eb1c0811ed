/*
 * Saves a cache entry for the Fuhua list through AppsCacheManager, using the activity of the
 * loader's fragment as context; FuhuaListLoader queues it with AsyncTaskRunner.runAsync and passes
 * no result callback.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * ResultSupplier for writing cache in background for CMResourceCooperateMemberFragment4Fuhua.
 */
final class FuhuaCacheWriter implements ResultSupplier {

    final FuhuaListLoader parent;
    private final String cacheKey;
    private final String cacheTag;
    private final int cacheMode;

    FuhuaCacheWriter(FuhuaListLoader parent, String cacheKey, String cacheTag, int cacheMode) {
        this.parent = parent;
        this.cacheKey = cacheKey;
        this.cacheTag = cacheTag;
        this.cacheMode = cacheMode;
    }

    @Override
    public final Object callback() {
        // Key, tag and mode are the loader's own values; null is returned because runAsync is
        // given no callback that would read a result.
        AppsCacheManager.getInstance().saveCacheArticle(
                parent.fragment.getActivity(), cacheKey, "",
                cacheTag, cacheMode);
        return null;
    }
}
