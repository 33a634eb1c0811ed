/*
 * Button handler that only closes its dialog; EnrollResultCallback attaches it to the status 2
 * message for both enrolling and cancelling.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class AlreadyCancelledDismissListener implements DialogInterface.OnClickListener {
    final EnrollResultCallback owner;

    AlreadyCancelledDismissListener(EnrollResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
