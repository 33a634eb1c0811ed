/*
 * Cancel button of the answer confirmation dialog: it only dismisses the dialog, leaving the typed
 * answer in place and sending nothing.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.DialogInterface;

final class CancelAnswerListener
implements DialogInterface.OnClickListener {
    final CMBangBangAnswerActivity activity;

    CancelAnswerListener(CMBangBangAnswerActivity cMBangBangAnswerActivity) {
        this.activity = cMBangBangAnswerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
