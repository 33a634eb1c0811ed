/*
 * Continue button of the question screen's back prompt: it only dismisses the dialog, so the
 * screen and its text stay open.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.DialogInterface;

final class ContinuePostListener
implements DialogInterface.OnClickListener {
    final CMBangBangPostActivity activity;

    ContinuePostListener(CMBangBangPostActivity cMBangBangPostActivity) {
        this.activity = cMBangBangPostActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
