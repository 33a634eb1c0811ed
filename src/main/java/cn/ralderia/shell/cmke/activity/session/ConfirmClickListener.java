/*
 * Dialog button handler that publishes the dynamic for the path captured at construction.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final String path;
    final CMSessionDynamicEditActivity activity;

    ConfirmClickListener(CMSessionDynamicEditActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before publishDynamic is called.
        dialog.dismiss();
        this.activity.publishDynamic(this.path);
    }
}
