/*
 * Cancel button of the clear-cache dialog that SettingClickListener builds; it only dismisses the
 * dialog and leaves every cache as it was.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    final SettingClickListener owner;

    ClearCacheCancelListener(SettingClickListener settingClickListener) {
        this.owner = settingClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
