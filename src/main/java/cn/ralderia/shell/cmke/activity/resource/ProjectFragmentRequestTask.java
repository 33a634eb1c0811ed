package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

// 加载缓存
final class ProjectFragmentRequestTask implements ResultSupplier {
    // 所属的列表加载器
    final CMResourceCooperateProjectFragment fragment;
    // 查询关键字
    private final String keyword;

    ProjectFragmentRequestTask(CMResourceCooperateProjectFragment fragment, String keyword) {
        this.fragment = fragment;
        this.keyword = keyword;
    }

    /**
     * The cache is read while the list is empty or holds only ads, so ad rows don't block cached
     * projects. Otherwise it returns "".
     */
    @Override
    public Object callback() {
        String cachedJson = "";
        if (fragment.isListEmptyOrAdOnly()) {
            cachedJson = AppsCacheManager.getInstance().getCachedJson(fragment.getActivity(), keyword, "");
        }
        return cachedJson;
    }
}
