/*
 * Button handler that only closes its dialog; EnrollResultCallback attaches it to the message
 * shown when the enroll result has status 5.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class TeacherCancelDismissListener implements DialogInterface.OnClickListener {
    final EnrollResultCallback owner;

    TeacherCancelDismissListener(EnrollResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
