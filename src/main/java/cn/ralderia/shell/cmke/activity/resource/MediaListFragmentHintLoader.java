/*
 * Reads the cached JSON for a category so that a media-list fragment can show it before network
 * data arrives.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class MediaListFragmentHintLoader implements ResultSupplier {
    final CMMediaListFragment fragment;
    private final String categoryName;

    MediaListFragmentHintLoader(CMMediaListFragment fragment, String categoryName) {
        this.fragment = fragment;
        this.categoryName = categoryName;
    }

    @Override
    public final Object callback() {
        // An empty string is returned unless the fragment holds at most one article, so the cache
        // is never read for a list that is already filled.
        String resultJson = "";
        if (this.fragment.articles.size() <= 1) {
            resultJson = AppsCacheManager.getInstance().getCachedJson(this.fragment.getActivity(), this.categoryName, "");
        }
        return resultJson;
    }
}
