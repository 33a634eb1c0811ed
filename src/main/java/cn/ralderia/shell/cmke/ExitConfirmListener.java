/*
 * Does the same as the cancel handler: on any dialog click it dismisses the dialog, then finishes
 * the CMRootActivity it was built with.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

    final CMRootActivity activity;

    ExitConfirmListener(CMRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
