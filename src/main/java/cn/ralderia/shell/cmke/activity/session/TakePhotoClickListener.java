/*
 * Dialog button handler that calls doTakePhoto on the activity with the arguments 200 and 200, and
 * then closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class TakePhotoClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    TakePhotoClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        this.activity.doTakePhoto(200, 200);
        dialog.dismiss();
    }
}
