/*
 * Button handler that only closes its dialog; EnrollResultCallback attaches it to the message
 * shown when the enroll result has status 4.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class CourseStartedDismissListener implements DialogInterface.OnClickListener {
    final EnrollResultCallback owner;

    CourseStartedDismissListener(EnrollResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
