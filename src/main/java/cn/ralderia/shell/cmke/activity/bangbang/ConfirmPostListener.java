/*
 * Confirm button of the question confirmation dialog. It holds the text captured when the dialog
 * was built, dismisses the dialog, and then passes that text to sendPost.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.DialogInterface;

final class ConfirmPostListener
implements DialogInterface.OnClickListener {
    final CMBangBangPostActivity activity;
    private final String postContent;

    ConfirmPostListener(CMBangBangPostActivity cMBangBangPostActivity, String string) {
        this.activity = cMBangBangPostActivity;
        this.postContent = string;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.activity.sendPost(this.postContent);
    }
}
