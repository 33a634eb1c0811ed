/*
 * Dialog button handler for the find-project screen that only dismisses the dialog; the stored
 * activity is kept but never read here.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final CMTieFindProjectByPeopleActivity activity;

    DismissDialogListener(CMTieFindProjectByPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
