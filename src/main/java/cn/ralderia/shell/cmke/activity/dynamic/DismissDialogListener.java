/*
 * Click handler that closes its dialog and nothing more; the publish activity reference it holds
 * is not read.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final CMDynamicPublishActivity activity;

    DismissDialogListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
