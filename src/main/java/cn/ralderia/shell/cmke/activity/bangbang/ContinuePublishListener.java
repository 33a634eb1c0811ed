/*
 * Continue button of the answer screen's back prompt: it only dismisses the dialog, so the screen
 * and its typed answer stay open.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.DialogInterface;

final class ContinuePublishListener
implements DialogInterface.OnClickListener {
    final CMBangBangAnswerActivity activity;

    ContinuePublishListener(CMBangBangAnswerActivity cMBangBangAnswerActivity) {
        this.activity = cMBangBangAnswerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
