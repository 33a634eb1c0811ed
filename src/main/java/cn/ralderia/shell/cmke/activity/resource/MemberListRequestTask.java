package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

/**
 * ResultSupplier for loading cached JSON for CMResourceCooperateMemberFragment4Investor.
 */
final class MemberListRequestTask implements ResultSupplier {

    final CMResourceCooperateMemberFragment4Investor fragment;
    private final String key;

    MemberListRequestTask(CMResourceCooperateMemberFragment4Investor fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final Object callback() {
        String json = "";
        if (fragment.isListEmptyOrAdOnly())
            json = AppsCacheManager.getInstance()
                    .getCachedJson(fragment.getActivity(), key, "");
        return json;
    }
}
