/*
 * Dialog button handler that first dismisses the dialog and then calls submitApply on the activity
 * it was built with, whatever button index arrives.
 */
package cn.ralderia.shell.cmke.activity.people;

import android.content.DialogInterface;

final class PeopleApplyConfirmListener implements DialogInterface.OnClickListener {
    final CMPeopleRecommendationApplyActivity activity;

    PeopleApplyConfirmListener(CMPeopleRecommendationApplyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.activity.submitApply();
    }
}
