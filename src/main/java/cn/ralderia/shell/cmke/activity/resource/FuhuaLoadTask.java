package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * ResultSupplier for loading cached JSON for CMResourceCooperateMemberFragment4Fuhua.
 */
final class FuhuaLoadTask implements ResultSupplier {

    final CMResourceCooperateMemberFragment4Fuhua fragment;
    private final String key;

    FuhuaLoadTask(CMResourceCooperateMemberFragment4Fuhua fragment, String key) {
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
