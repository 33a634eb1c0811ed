/*
 * Supplies the page list that AppsArticle.toPageList builds from the stored url when the callback
 * runs; the activity reference is kept, but the callback does not read it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class ActivityDetailPageLoader implements ResultSupplier {
    final CMActivityDetailActivity activity;
    private final String url;

    ActivityDetailPageLoader(CMActivityDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.url);
    }
}
