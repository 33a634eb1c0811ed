/*
 * Closes the confirmation dialog and then asks the apply activity to submit the interview request,
 * so the dialog is gone before submission begins.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class ApplyDialogConfirmListener implements DialogInterface.OnClickListener {

    ApplyDialogConfirmListener(CMProjectTalkApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.submitInterview();
    }

    final CMProjectTalkApplyActivity activity;
}
