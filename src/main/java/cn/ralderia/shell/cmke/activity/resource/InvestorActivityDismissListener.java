/*
 * Dialog button handler for the investor detail activity that only dismisses the dialog; it keeps
 * an activity reference but does nothing else with it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class InvestorActivityDismissListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorActivity activity;
    InvestorActivityDismissListener(CMResourceDetailForInvestorActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
    }
}
