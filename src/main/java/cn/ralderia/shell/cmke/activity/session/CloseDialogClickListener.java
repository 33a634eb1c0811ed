/*
 * Dialog button handler that only dismisses its dialog; the stored activity reference is not used
 * by onClick.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class CloseDialogClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    CloseDialogClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
