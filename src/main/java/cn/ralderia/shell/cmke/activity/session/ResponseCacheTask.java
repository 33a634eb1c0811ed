package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * Background job that saves an activity entry to the article cache. It returns null, so its
 * callback receives no result.
 */
final class ResponseCacheTask implements ResultSupplier {
    final CMActivityListFragment fragment;
    private final String activityName;
    private final String activityType;
    private final int position;

    ResponseCacheTask(CMActivityListFragment fragment, String activityName, String activityType, int position) {
        this.fragment = fragment;
        this.activityName = activityName;
        this.activityType = activityType;
        this.position = position;
    }

    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(this.fragment.getActivity(), this.activityName, "", this.activityType, this.position);
        return null;
    }
}
