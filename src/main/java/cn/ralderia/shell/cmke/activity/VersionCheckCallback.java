/*
 * Result callback for the four-tab container's version check. A null result does nothing.
 * Otherwise the result is cast to a Map, and only when it has a non-null "version" entry are url,
 * content and force converted with castToString and passed to showUpdateDialog.
 */
package cn.ralderia.shell.cmke.activity;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class VersionCheckCallback implements ResultCallback {
    
    final CMHomeTabContainerActivity activity;
    
    VersionCheckCallback(CMHomeTabContainerActivity activity) {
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
                String content = AppUtils.castToString(map.get("content"));
                String force = AppUtils.castToString(map.get("force"));
                Object day = map.get("day");
                Object next = map.get("next");
                Object status = map.get("status");
                Object lastSignTime = map.get("lastSignTime");
                Object txt1 = map.get("txt1");
                // Only url, content and force reach the dialog.
                activity.showUpdateDialog(url, content, force);
            }
        }
    }
}
