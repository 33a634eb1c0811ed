/*
 * Dialog button handler for the investor detail fragment that only dismisses the dialog; it stores
 * the fragment reference but does nothing else with it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class FragmentCancelDialogListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    FragmentCancelDialogListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
    }
}
