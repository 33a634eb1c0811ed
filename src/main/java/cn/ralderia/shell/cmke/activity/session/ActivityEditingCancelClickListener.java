/*
 * Dialog button listener for CMSessionActivityEditingActivity whose click only dismisses the
 * dialog, leaving the activity and its article untouched.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ActivityEditingCancelClickListener implements DialogInterface.OnClickListener {
    final CMSessionActivityEditingActivity activity;

    ActivityEditingCancelClickListener(CMSessionActivityEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
