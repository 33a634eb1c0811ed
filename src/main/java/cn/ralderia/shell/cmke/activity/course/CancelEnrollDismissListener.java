/*
 * Button handler that only closes its dialog; EnrollResultCallback attaches it to the message
 * shown after a successful cancellation (status 1).
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class CancelEnrollDismissListener implements DialogInterface.OnClickListener {
    final EnrollResultCallback owner;

    CancelEnrollDismissListener(EnrollResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
