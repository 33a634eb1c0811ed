package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

/**
 * Background supplier that turns the stored page JSON into a page list; it touches no views.
 */
final class BackgroundJob implements ResultSupplier {
    final CMSessionUserInfoEditing4InvestorActivity activity;
    private final String pageJson;

    BackgroundJob(CMSessionUserInfoEditing4InvestorActivity activity, String pageJson) {
        this.activity = activity;
        this.pageJson = pageJson;
    }

    @Override
    public final Object callback() {
        return AppsArticle.toPageList(this.pageJson);
    }
}
