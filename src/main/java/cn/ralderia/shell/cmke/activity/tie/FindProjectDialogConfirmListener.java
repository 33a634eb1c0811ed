/*
 * Confirm button of a dialog on the find-project screen: the dialog is dismissed first and then
 * the activity's publish() runs, so publishing starts with the dialog already gone.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

final class FindProjectDialogConfirmListener implements DialogInterface.OnClickListener {

    final CMTieFindProjectByPeopleActivity activity;

    FindProjectDialogConfirmListener(CMTieFindProjectByPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.publish();
    }
}
