/*
 * Supplies cached JSON for the creator list fragment. Only while the fragment holds no items does
 * it ask AppsCacheManager for the entry stored under the article id. Otherwise it returns an empty
 * string rather than null, so a consumer must test for emptiness.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class CreatorFetchTask implements ResultSupplier {
    final CMDynamicCreatorListFragment fragment;
    private final String articleId;

    CreatorFetchTask(CMDynamicCreatorListFragment fragment, String articleId) {
        this.fragment = fragment;
        this.articleId = articleId;
    }

    @Override
    public Object callback() {
        String cachedJson = "";
        if (fragment.items.size() == 0) {
            cachedJson = AppsCacheManager.getInstance().getCachedJson(fragment.getActivity(), articleId, "");
        }
        return cachedJson;
    }
}
