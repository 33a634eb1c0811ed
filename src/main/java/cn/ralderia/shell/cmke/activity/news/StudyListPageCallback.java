/*
 * Background supplier for CMStudyFragment that returns AppsArticle.toPageList applied to the page
 * JSON it was given.
 */
package cn.ralderia.shell.cmke.activity.news;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StudyListPageCallback implements ResultSupplier {
    final CMStudyFragment fragment;
    private final String pageJson;

    StudyListPageCallback(CMStudyFragment fragment, String pageJson) {
        this.fragment = fragment;
        this.pageJson = pageJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(pageJson);
    }
}
