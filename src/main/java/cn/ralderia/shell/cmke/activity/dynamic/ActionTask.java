/*
 * Background task that records a list action in the app cache: when AsyncTaskRunner runs it, it
 * passes the type, target id and index to AppsCacheManager, using the owning callback's fragment
 * activity as the context.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ActionTask implements ResultSupplier {

    final PageListCallback owner;
    private final String type;
    private final String targetId;
    private final int index;

    ActionTask(PageListCallback owner, String type, String targetId, int index) {
        this.owner = owner;
        this.type = type;
        this.targetId = targetId;
        this.index = index;
    }

    @Override
    public Object callback() {
        AppsCacheManager.getInstance();
        // The fourth argument is passed as an empty string. Null is returned because
        // PageListCallback starts this task without a result callback.
        AppsCacheManager.saveCacheArticle(this.owner.fragment.getActivity(), this.type, "", this.targetId, this.index);
        return null;
    }
}
