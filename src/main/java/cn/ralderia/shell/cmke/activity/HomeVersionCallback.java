/*
 * Result callback for a version check. When the result is a non-null map with a non-null version
 * entry, it turns the url entry into a string and asks the home activity to show an update dialog
 * with it.
 */
package cn.ralderia.shell.cmke.activity;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class HomeVersionCallback
implements ResultCallback {
    final CMHomeActivity activity;

    HomeVersionCallback(CMHomeActivity cMHomeActivity) {
        this.activity = cMHomeActivity;
    }

    @Override
    public final void callback(Object object) {
        if (object != null) {
            // The result must be a Map here; a non-null result of any other type would throw on
            // this cast.
            Map map = (Map) object;
            if (map.get("version") != null) {
                map.get("version");
                String string = AppUtils.castToString(map.get("url"));
                this.activity.showUpdateDialog(string);
            }
        }
    }
}
