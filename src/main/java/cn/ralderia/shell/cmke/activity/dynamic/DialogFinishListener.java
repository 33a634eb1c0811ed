/*
 * Dialog button handler that finishes the activity held by its list-callback owner and then
 * dismisses the dialog that was pressed.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class DialogFinishListener implements DialogInterface.OnClickListener {
    final DynamicActivityListCallback owner;

    DialogFinishListener(final DynamicActivityListCallback owner) {
        this.owner = owner;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        this.owner.activity.finish();
        dialog.dismiss();
    }
}
