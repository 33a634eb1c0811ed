package cn.ralderia.shell.cmke.activity.course;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PptLoadTask implements ResultSupplier {
    final CMCourseDetailActivity activity;
    private final String pageListJson;

    PptLoadTask(CMCourseDetailActivity activity, String pageListJson) {
        this.activity = activity;
        this.pageListJson = pageListJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.pageListJson);
    }
}
