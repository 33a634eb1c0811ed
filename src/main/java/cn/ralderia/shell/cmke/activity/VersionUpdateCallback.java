/*
 * Result callback for the five-tab container's version check. For a non-null Map result with a
 * non-null "version" entry, it converts "url" with castToString and passes only that to
 * showUpdateDialog. A null result or a missing version does nothing.
 */
package cn.ralderia.shell.cmke.activity;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class VersionUpdateCallback implements ResultCallback {
    
    final CMHomeTabContainerActivity2 activity;
    
    VersionUpdateCallback(CMHomeTabContainerActivity2 activity) {
        this.activity = activity;
    }
    
    @Override
    public void callback(Object result) {
        if (null != result) {
            // A result that is not a Map throws ClassCastException here.
            Map<?, ?> map = (Map<?, ?>) result;
            if (map.get("version") != null) {
                Object version = map.get("version");
                String url = AppUtils.castToString(map.get("url"));
                activity.showUpdateDialog(url);
            }
        }
    }
}
