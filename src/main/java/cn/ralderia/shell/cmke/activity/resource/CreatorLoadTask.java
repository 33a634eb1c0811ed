package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * ResultSupplier for loading cached JSON for CMResourceCooperateMemberFragment4Creator.
 */
final class CreatorLoadTask implements ResultSupplier {

    final CMResourceCooperateMemberFragment4Creator fragment;
    private final String key;

    CreatorLoadTask(CMResourceCooperateMemberFragment4Creator fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final Object callback() {
        String json = "";
        if (fragment.isListEmpty())
            json = AppsCacheManager.getInstance()
                    .getCachedJson(fragment.getActivity(), key, "");
        return json;
    }
}
