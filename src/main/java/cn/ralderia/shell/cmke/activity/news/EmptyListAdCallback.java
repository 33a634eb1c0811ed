/*
 * Background supplier that reads the cached JSON stored under adKey, but only while the fragment's
 * article list is empty. When the list has items it returns an empty string without touching the
 * cache, and the same empty string is passed to getCachedJson as its default.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class EmptyListAdCallback implements ResultSupplier {
    final CMStudyFragment fragment;
    private final String adKey;

    EmptyListAdCallback(CMStudyFragment fragment,
            String adKey) {
        this.fragment = fragment;
        this.adKey = adKey;
    }

    @Override
    public final Object callback() {
        String json = "";
        if (fragment.articleList.size() == 0) {
            AppsCacheManager.getInstance();
            json = AppsCacheManager.getCachedJson(fragment.getActivity(),
                    adKey, "");
        }
        return json;
    }
}
