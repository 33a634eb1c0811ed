/*
 * Wraps AppsArticle.toPageList as a ResultSupplier, the form the other parse tasks here pass to
 * AsyncTaskRunner.runAsync.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class FuhuaInfoPageListParseTask implements ResultSupplier {
    final CMSessionUserInfoEditing4FuhuaActivity activity;
    private final String json;

    FuhuaInfoPageListParseTask(CMSessionUserInfoEditing4FuhuaActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toPageList(json);
    }


}
