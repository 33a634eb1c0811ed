package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListCallback implements ResultSupplier {
    final CMCourseDetailActivity activity;
    private final String pageListJson;

    PageListCallback(CMCourseDetailActivity activity, String pageListJson) {
        this.activity = activity;
        this.pageListJson = pageListJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.pageListJson);
    }
}
