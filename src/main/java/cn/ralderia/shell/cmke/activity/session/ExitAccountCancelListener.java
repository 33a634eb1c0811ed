/*
 * Cancel button of the leave-account dialog that SettingClickListener builds; it only dismisses
 * the dialog, so the session stays logged in.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ExitAccountCancelListener implements DialogInterface.OnClickListener {
    final SettingClickListener owner;

    ExitAccountCancelListener(SettingClickListener settingClickListener) {
        this.owner = settingClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
