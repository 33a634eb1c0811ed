/*
 * Button handler that only closes its dialog; CourseItemActionHandler attaches it to the notice
 * shown for an article with status 3.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class CancelNoticeDismissListener implements DialogInterface.OnClickListener {
    final CourseItemActionHandler owner;

    CancelNoticeDismissListener(CourseItemActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
