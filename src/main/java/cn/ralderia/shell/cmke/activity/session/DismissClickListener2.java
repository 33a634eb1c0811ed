package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * Closes the dialog and takes no other action.
 */
final class DismissClickListener2 implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditingActivity activity;

    DismissClickListener2(CMSessionUserInfoEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
