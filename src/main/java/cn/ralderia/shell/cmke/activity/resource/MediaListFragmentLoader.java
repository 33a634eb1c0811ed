/*
 * Saves cached articles for a media-list fragment when its callback runs, with the fragment's
 * activity as the context and the constructor's pageUrl as the category name.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MediaListFragmentLoader implements ResultSupplier {
    final CMMediaListFragment fragment;
    private final String categoryName;
    private final String lastId;
    private final int pageSize;

    MediaListFragmentLoader(CMMediaListFragment fragment, String pageUrl, String lastId) {
        this.fragment = fragment;
        this.categoryName = pageUrl;
        this.lastId = lastId;
        this.pageSize = 0;
    }

    @Override
    public final Object callback() {
        // The page size is always 0, because the constructor sets no other value, and the callback
        // returns null.
        AppsCacheManager.getInstance().saveCacheArticle(this.fragment.getActivity(), this.categoryName, "", this.lastId, this.pageSize);
        return null;
    }
}
