/*
 * Button handler that only closes its dialog; CourseItemActionHandler attaches it for status 1
 * when the user is neither enrolled nor the article's member.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class NotEnrolledDismissListener implements DialogInterface.OnClickListener {
    final CourseItemActionHandler owner;

    NotEnrolledDismissListener(CourseItemActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
