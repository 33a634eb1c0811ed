/*
 * Confirm button of the answer confirmation dialog. It holds the text captured when the dialog was
 * built, dismisses the dialog, and then passes that text to sendAnswer.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.content.DialogInterface;

final class ConfirmAnswerListener
implements DialogInterface.OnClickListener {
    final CMBangBangAnswerActivity activity;
    private final String answerContent;

    ConfirmAnswerListener(CMBangBangAnswerActivity cMBangBangAnswerActivity, String string) {
        this.activity = cMBangBangAnswerActivity;
        this.answerContent = string;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.activity.sendAnswer(this.answerContent);
    }
}
