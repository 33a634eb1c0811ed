/*
 * Writes a title, content and screen value to the article cache when run by AsyncTaskRunner. It
 * returns null because it yields no result.
 */
package cn.ralderia.shell.cmke.activity.project;

import cn.ralderia.shell.cmke.data.AppsCacheManager;
import cn.ralderia.shell.cmke.util.ResultSupplier;

final class ProjectSigningSubmitCallback implements ResultSupplier {

    ProjectSigningSubmitCallback(CMProjectSigningListActivity activity, String title, String content, int screen) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.screen = screen;
    }


    @Override
    public final Object callback() {
        AppsCacheManager.getInstance().saveCacheArticle(activity, title, "", content, screen);
        return null;
    }

    final CMProjectSigningListActivity activity;
    private final String title;
    private final String content;
    private final int screen;
}
