/*
 * A dialog button listener that dismisses the dialog first and then calls toggleFollow on the
 * activity, so confirming the dialog starts the follow change.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class ReloadDialogClickListener implements DialogInterface.OnClickListener {

    final CMResourceDetailActivityV32 activity;

    ReloadDialogClickListener(CMResourceDetailActivityV32 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.toggleFollow();
    }
}
