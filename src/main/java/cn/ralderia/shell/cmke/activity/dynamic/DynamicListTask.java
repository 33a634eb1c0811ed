/*
 * Work queued by DynamicListCallback on a refresh. It asks AppsCacheManager to save the article
 * cache for the owner's activity under the request key, category id and request type. It always
 * returns null, because the runner is given no callback to receive a result.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class DynamicListTask implements ResultSupplier {
    final DynamicListCallback owner;
    private final String requestKey;
    private final String categoryId;
    private final int requestType;

    DynamicListTask(DynamicListCallback owner, String requestKey, String categoryId, int requestType) {
        this.owner = owner;
        this.requestKey = requestKey;
        this.categoryId = categoryId;
        this.requestType = requestType;
    }

    @Override
    public Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(owner.activity, requestKey, "", categoryId, requestType);
        return null;
    }
}
