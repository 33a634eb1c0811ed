/*
 * Saves content through AppsCacheManager.saveCacheArticle, passing the host's activity, the
 * content, an empty string, the tag and the page index, and returns null as its result.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class TopicVoteTask implements ResultSupplier {
    final ListLoadCallback host;
    private final int page;
    private final String content;
    private final String tag;

    /**
     * Arguments come in the order text, label, page index, which differs from the order of the
     * fields.
     */
    TopicVoteTask(ListLoadCallback owner, String text, String label, int pageIndex) {
        host = owner;
        content = text;
        tag = label;
        page = pageIndex;
    }

    @Override
    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(host.activity, content, "", tag, page);
        return null;
    }
}
