/*
 * Saves one page of dynamic-edit articles into AppsCacheManager, keyed by the user, member and
 * page number captured at construction, with the parent callback's activity as context. It returns
 * null because its caller passes no result callback.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class DynamicEditCacheTask implements ResultSupplier {
    private final String userId;
    private final String memberId;
    private final int pageNo;
    final DynamicEditLoadCallback parent;

    DynamicEditCacheTask(DynamicEditLoadCallback parent, String userId, String memberId, int pageNo) {
        this.parent = parent;
        this.userId = userId;
        this.memberId = memberId;
        this.pageNo = pageNo;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(this.parent.activity, this.userId, "", this.memberId, this.pageNo);
        return null;
    }
}
