/*
 * Background step that turns a list response JSON string into the map built by
 * AppsArticle.toPageList.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FileListPageListParser implements ResultSupplier {
    private final String json;
    final CMFileListActivity activity;

    FileListPageListParser(CMFileListActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.json);
    }
}
