package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

// 加载缓存
final class ProjectListRequestTask implements ResultSupplier {
    // 所属的Activity
    final CMResourceCooperateProjectActivity activity;
    // 查询关键字
    private final String keyword;

    ProjectListRequestTask(CMResourceCooperateProjectActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    /**
     * The cache is read only while the list is empty, so cached rows never mix with fresh ones.
     * Otherwise it returns "", which the caller skips.
     */
    @Override
    public Object callback() {
        String cachedJson = "";
        if (activity.articles.size() == 0) {
            cachedJson = AppsCacheManager.getInstance().getCachedJson(activity, keyword, "");
        }
        return cachedJson;
    }
}
