/*
 * Button handler whose click only closes the dialog it belongs to; the ShowTipDialogListener it is
 * created with is kept in owner.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class CourseDialogDismissListener implements DialogInterface.OnClickListener {
    final ShowTipDialogListener owner;

    CourseDialogDismissListener(ShowTipDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
