/*
 * Dialog button handler that only closes the dialog and leaves the publish activity's state as it
 * was.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    final CMDynamicPublishActivity activity;

    CancelDialogListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
