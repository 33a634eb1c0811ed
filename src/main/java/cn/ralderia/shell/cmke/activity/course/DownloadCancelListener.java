/*
 * Cancel-button handler for the download prompt. It only closes the dialog and stores no flag, so
 * the prompt can appear again.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnClickListener {
    final CourseItemActionHandler owner;

    DownloadCancelListener(CourseItemActionHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
