package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * Dialog button that only dismisses the dialog.
 */
final class CloseDialogListener2 implements DialogInterface.OnClickListener {
    final CMResourceDetailForCreatorActivity activity;

    CloseDialogListener2(CMResourceDetailForCreatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
