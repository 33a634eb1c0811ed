/*
 * Dialog button handler for the user-info editing activity that only dismisses the dialog,
 * whichever button was pressed, and leaves the activity untouched.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class UserInfoCancelDialogListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditingActivity activity;

    UserInfoCancelDialogListener(CMSessionUserInfoEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
