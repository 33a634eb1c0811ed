/*
 * Wraps a JSON string as a ResultSupplier whose callback builds the project page result with
 * AppsArticle.toPageList. Nothing is parsed until callback is invoked.
 */
package cn.ralderia.shell.cmke.activity.resource;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

// 将json封装为列表项
final class ProjectArticleParser implements ResultSupplier {
    // 所属的Activity
    final CMResourceCooperateProjectActivity activity;
    // 数据json
    private final String json;

    ProjectArticleParser(CMResourceCooperateProjectActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public Object callback() {
        return AppsArticle.toPageList(json);
    }
}
