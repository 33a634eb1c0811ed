/*
 * Dialog button handler that calls doSelectPhoto2 on the activity with the arguments 200 and 200,
 * and then dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class SelectPhotoClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    SelectPhotoClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.doSelectPhoto2(200, 200);
        dialog.dismiss();
    }
}
