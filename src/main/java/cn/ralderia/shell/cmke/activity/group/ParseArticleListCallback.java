/*
 * Background step for GroupJoinResultListener: it turns the stripped response text into a page via
 * AppsArticle.toPageList. GroupMessageResultCallback then reads the "article" and "messageList"
 * entries of that result.
 */
package cn.ralderia.shell.cmke.activity.group;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Parses the response text into a page of articles.
 */
final class ParseArticleListCallback implements ResultSupplier {
    final GroupJoinResultListener parent;

    private final String messageJson;

    ParseArticleListCallback(GroupJoinResultListener parent,
                             String text) {
        this.parent = parent;
        this.messageJson = text;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(messageJson);
    }
}
