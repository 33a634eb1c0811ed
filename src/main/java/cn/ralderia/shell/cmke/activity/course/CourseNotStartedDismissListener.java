/*
 * Button handler that only closes its dialog; CourseItemActionHandler attaches it to the
 * not-started message for enrolled users on status 0.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class CourseNotStartedDismissListener implements DialogInterface.OnClickListener {
    final CourseItemActionHandler owner;

    CourseNotStartedDismissListener(CourseItemActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
