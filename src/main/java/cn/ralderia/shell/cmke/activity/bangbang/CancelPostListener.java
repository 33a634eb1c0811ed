/*
 * Cancel button of the question confirmation dialog: it only dismisses the dialog, leaving the
 * text and chosen category untouched and sending nothing.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.DialogInterface;

final class CancelPostListener
implements DialogInterface.OnClickListener {
    final CMBangBangPostActivity activity;

    CancelPostListener(CMBangBangPostActivity cMBangBangPostActivity) {
        this.activity = cMBangBangPostActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
