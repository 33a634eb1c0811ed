/*
 * Dialog button handler that finishes the activity held by the owning DynamicActivityListCallback
 * and then dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class ActivityFinishListener implements DialogInterface.OnClickListener {

    final DynamicActivityListCallback activity;

    ActivityFinishListener(DynamicActivityListCallback callback) {
        this.activity = callback;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.activity.activity.finish();
        dialog.dismiss();
    }
}
