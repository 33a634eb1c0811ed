/*
 * Dialog button handler that just dismisses the dialog, whatever button index arrives, and leaves
 * the activity's state untouched.
 */
package cn.ralderia.shell.cmke.activity.people;

import android.content.DialogInterface;

final class PeopleApplyDismissListener implements DialogInterface.OnClickListener {
    final CMPeopleRecommendationApplyActivity activity;

    PeopleApplyDismissListener(CMPeopleRecommendationApplyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
