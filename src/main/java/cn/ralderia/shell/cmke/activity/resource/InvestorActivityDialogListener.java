package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * Positive button handler: closes the dialog, then hands the confirmation to the activity's
 * toggleCollect.
 */
final class InvestorActivityDialogListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorActivity activity;
    InvestorActivityDialogListener(CMResourceDetailForInvestorActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
        activity.toggleCollect();
    }
}
