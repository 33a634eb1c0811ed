/*
 * Dialog button for the user-info editing activity whose click only dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class UserInfoDismissClickListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditingActivity activity;

    UserInfoDismissClickListener(CMSessionUserInfoEditingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.dismiss();
    }
}
