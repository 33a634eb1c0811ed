/*
 * Background step that turns a page-list JSON string into the map built by AppsArticle.toPageList,
 * for a callback on the file detail screen.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FileDetailPageListParser implements ResultSupplier {
    final CMFileDetailActivity activity;
    private final String json;

    FileDetailPageListParser(CMFileDetailActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }
}
