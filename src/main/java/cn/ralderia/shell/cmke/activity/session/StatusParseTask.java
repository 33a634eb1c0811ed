/*
 * Supplier half of the setting submission. It holds the unwrapped response text and returns what
 * AppsArticle.toAppsArticle yields, which SettingStatusCallback then reads for its status.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultSupplier;
import cn.ralderia.shell.cmke.vo.AppsArticle;

final class StatusParseTask implements ResultSupplier {
    private final String json;
    final Setting2HttpListener owner;

    StatusParseTask(Setting2HttpListener setting2HttpListener, String json) {
        this.owner = setting2HttpListener;
        this.json = json;
    }

    public final Object callback() {
        return AppsArticle.toAppsArticle(this.json);
    }
}
