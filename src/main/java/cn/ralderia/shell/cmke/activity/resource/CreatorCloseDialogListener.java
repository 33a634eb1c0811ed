/*
 * Dialog button listener for the creator activity. A click only dismisses the dialog that owns the
 * button.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class CreatorCloseDialogListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorActivity activity;

    CreatorCloseDialogListener(CMResourceDetailForCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
