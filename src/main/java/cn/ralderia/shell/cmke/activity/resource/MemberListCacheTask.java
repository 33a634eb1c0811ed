/*
 * Saves one member list page to the article cache as a ResultSupplier task. It holds the keyword,
 * category and page, and when callback runs it passes them to AppsCacheManager with the owning
 * callback's fragment activity as context.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

// 缓存数据
final class MemberListCacheTask implements ResultSupplier {
    // 被回调的回调点
    final MemberListLoadCallback parent;
    // 查询关键字
    private final String keyword;
    // 分类标识
    private final String category;
    private final int page;

    MemberListCacheTask(MemberListLoadCallback parent, String keyword, String category, int page) {
        this.parent = parent;
        this.keyword = keyword;
        this.category = category;
        this.page = page;
    }

    @Override
    public Object callback() {
        // An empty string goes in the third argument. The task only has a side effect, so it
        // returns null.
        AppsCacheManager.getInstance().saveCacheArticle(
                parent.fragment.getActivity(), keyword, "", category, page);
        return null;
    }
}
