/*
 * Dialog button handler for the creator detail activity that closes the dialog and then asks the
 * activity to change its follow state.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class ActivityDismissClickListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorActivity activity;

    ActivityDismissClickListener(CMResourceDetailForCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is dismissed first, so the follow change runs with the dialog already gone.
        activity.changeFollowState();
    }
}
