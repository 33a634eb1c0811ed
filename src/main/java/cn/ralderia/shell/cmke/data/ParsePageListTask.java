/*
 * Holds a JSON string and, when its callback runs, returns AppsArticle.toPageList of that string;
 * the owner field is not read here.
 */
package cn.ralderia.shell.cmke.data;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParsePageListTask implements ResultSupplier {
    final ArticleManager owner;
    private final String json;

    ParsePageListTask(ArticleManager outer, String json){
        this.owner = outer;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }
}
