/*
 * Background supplier for CMStudyOnlyDetailActivity that returns AppsArticle.toPageList applied to
 * its page JSON; the activity field is stored but not read in this class.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class OnlyDetailPageCallback implements ResultSupplier {
    final CMStudyOnlyDetailActivity activity;
    private final String pageJson;

    OnlyDetailPageCallback(CMStudyOnlyDetailActivity activity,
            String pageJson) {
        this.activity = activity;
        this.pageJson = pageJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(pageJson);
    }
}
