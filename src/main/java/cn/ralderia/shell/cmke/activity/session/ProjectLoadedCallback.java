/*
 * Applies a parsed project response to the editing screen. If the result is a Map with a non-null
 * "article" entry, that AppsArticle is passed to showArticle. The loading indicator is then
 * stopped when hideLoading is set.
 */
package cn.ralderia.shell.cmke.activity.session;

import cn.ralderia.shell.cmke.util.ResultCallback;
import cn.ralderia.shell.cmke.vo.AppsArticle;

import java.util.List;
import java.util.Map;

final class ProjectLoadedCallback implements ResultCallback {
    final ProjectLoadListener parent;
    private final boolean hideLoading;

    ProjectLoadedCallback(ProjectLoadListener parent, boolean hideLoading) {
        this.parent = parent;
        this.hideLoading = hideLoading;
    }

    @Override
    public final void callback(Object o) {
        if (o != null) {
            try {
                // A result that is not a Map, or an "article" value that is not an AppsArticle,
                // throws here and is caught. That skips showArticle but not the loading step
                // below.
                Map<String, Object> map = (Map) o;
                if (map.get("article") != null) {
                    this.parent.activity.showArticle((AppsArticle) map.get("article"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // stopLoading2 runs in either currentArticle branch, even after a null result or a caught
        // exception.
        if (this.hideLoading) {
            if (this.parent.activity.currentArticle == null) {
                this.parent.activity.stopLoading2();
            } else {
                this.parent.activity.stopLoading2();
            }
        }
    }
}
