/*
 * Handles the result of a version check on the settings screen. It stores the reported version and
 * url on the activity, updates the version label, and shows the update dialog when called with
 * checkOnly.
 */
package cn.ralderia.shell.cmke.activity.session;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class VersionCheckCallback implements ResultCallback {
    final CMSessionUserCenterSettingActivity activity;
    private final boolean checkOnly;

    VersionCheckCallback(CMSessionUserCenterSettingActivity activity, boolean checkOnly) {
        this.activity = activity;
        this.checkOnly = checkOnly;
    }

    public final void callback(Object result) {
        // A null result stops the loading indicator whatever checkOnly is.
        if (result == null) {
            this.activity.stopLoading2();
        } else {
            Map map = (Map) result;
            if (map.get("version") != null) {
                String castToString = AppUtils.castToString(map.get("version"));
                String castToString2 = AppUtils.castToString(map.get("url"));
                // lastVersion receives the url and lastUpdateTime the version string;
                // SettingClickListener later passes lastVersion to showUpdateDialog.
                this.activity.lastVersion = castToString2;
                this.activity.lastUpdateTime = castToString;
                // The label changes only when a url came back. A version with an empty url is
                // still stored, but the label is left as it was.
                if (!AppUtils.isNullOrEmpty(castToString2)) {
                    this.activity.versionTextView.setText("检测到最新版本: V" + castToString);
                }
                if (this.checkOnly) {
                    this.activity.showUpdateDialog(castToString2);
                }
            }
            // Only a checkOnly call stops the indicator here, even when no version key was
            // present.
            if (this.checkOnly) {
                this.activity.stopLoading2();
            }
        }
    }
}
