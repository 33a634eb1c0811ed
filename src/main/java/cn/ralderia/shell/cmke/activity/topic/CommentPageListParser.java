/*
 * Turns a page of comment JSON into the result of AppsArticle.toPageList; PageListHttpCallback
 * builds one per response and pairs it with PageListLoadCallback.
 */
package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class CommentPageListParser implements ResultSupplier {
    final PageListHttpCallback outer;
    private final String json;
    
    CommentPageListParser(PageListHttpCallback owner,  String text) {
        outer = owner;
        json = text;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
