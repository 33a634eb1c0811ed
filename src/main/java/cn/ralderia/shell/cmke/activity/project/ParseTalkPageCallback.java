/*
 * Parses a talk page JSON into a page map with AppsArticle.toPageList, in the same way
 * ParsePageListCallback does.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ParseTalkPageCallback implements ResultSupplier {

    ParseTalkPageCallback(CMProjectTalkActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }


    @Override
    public final Object callback() {
        return AppsArticle.toPageList(json);
    }

    final CMProjectTalkActivity activity;
    private final String json;
}
