/*
 * Closes the apply dialog without doing anything else, so cancelling leaves the apply activity
 * exactly as it was.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class ApplyDialogDismissListener implements DialogInterface.OnClickListener {

    ApplyDialogDismissListener(CMProjectTalkApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final CMProjectTalkApplyActivity activity;
}
