/*
 * Click listener for the answer screen. It acts only when the clicked view is the submit button:
 * it disables that button temporarily through AppUtils, then calls submitAnswer.
 */
package cn.ralderia.shell.cmke.activity.bangbang;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;

final class AnswerSubmitClickListener
implements View.OnClickListener {
    final CMBangBangAnswerActivity activity;

    AnswerSubmitClickListener(CMBangBangAnswerActivity cMBangBangAnswerActivity) {
        this.activity = cMBangBangAnswerActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view == this.activity.submitButton) {
            AppUtils.disableViewTemporarily(view);
            this.activity.submitAnswer();
        }
    }
}
