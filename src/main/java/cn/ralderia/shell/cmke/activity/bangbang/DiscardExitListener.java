/*
 * Discard button of the answer screen's back prompt. It dismisses the dialog, then calls
 * closeWithoutPrompt, which runs the default back behaviour without asking again.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.DialogInterface;

final class DiscardExitListener
implements DialogInterface.OnClickListener {
    final CMBangBangAnswerActivity activity;

    DiscardExitListener(CMBangBangAnswerActivity cMBangBangAnswerActivity) {
        this.activity = cMBangBangAnswerActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.activity.closeWithoutPrompt();
    }
}
