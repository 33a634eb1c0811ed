/*
 * Background supplier created by FileDetailHttpCallback that parses its page JSON with
 * AppsArticle.toPageList and returns the result.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListCallback implements ResultSupplier {
    final FileDetailHttpCallback owner;
    private final String pageJson;

    PageListCallback(FileDetailHttpCallback owner,
            String pageJson) {
        this.owner = owner;
        this.pageJson = pageJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(pageJson);
    }
}
