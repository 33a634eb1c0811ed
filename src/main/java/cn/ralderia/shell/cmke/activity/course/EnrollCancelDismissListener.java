/*
 * Cancel-button handler for the enroll-success dialog. It only closes the dialog, so no download
 * starts and no download flag is stored.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class EnrollCancelDismissListener implements DialogInterface.OnClickListener {
    final EnrollResultCallback owner;

    EnrollCancelDismissListener(EnrollResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
