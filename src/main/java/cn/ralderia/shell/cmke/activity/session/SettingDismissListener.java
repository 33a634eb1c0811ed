/*
 * Dialog button for the settings activity that only dismisses its dialog and triggers no other
 * action.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class SettingDismissListener implements DialogInterface.OnClickListener {
    final CMSessionUserCenterSettingActivity activity;

    SettingDismissListener(CMSessionUserCenterSettingActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
