package cn.ralderia.shell.cmke.activity.topic;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class PageListTask implements ResultSupplier {
    final CMTopicHeatActivity activity;
    private final String json;
    
    PageListTask(CMTopicHeatActivity heatActivity, String text) {
        activity = heatActivity;
        json = text;
    }

    @Override
    public final Object callback() {
        // Parses the same way as CommentPageListParser, but this supplier is bound directly to the
        // activity.
        return AppsArticle.toPageList(json);
    }
}
