/*
 * Handles a dialog button by dismissing the dialog and then finishing the stored CMRootActivity,
 * whichever button was pressed.
 */
package cn.ralderia.shell.cmke;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnClickListener {

    final CMRootActivity activity;

    ExitCancelListener(CMRootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
