/*
 * Discard button of the question screen's back prompt. It dismisses the dialog, then calls
 * closeWithoutPrompt, which runs the default back behaviour without asking again.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.DialogInterface;

final class DiscardPostListener
implements DialogInterface.OnClickListener {
    final CMBangBangPostActivity activity;

    DiscardPostListener(CMBangBangPostActivity cMBangBangPostActivity) {
        this.activity = cMBangBangPostActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.activity.closeWithoutPrompt();
    }
}
