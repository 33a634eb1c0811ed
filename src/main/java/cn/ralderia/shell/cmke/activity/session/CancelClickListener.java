/*
 * Dialog button handler that only dismisses its dialog; it keeps a reference to the edit activity
 * but never calls it.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    final CMSessionDynamicEditActivity activity;

    CancelClickListener(CMSessionDynamicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
