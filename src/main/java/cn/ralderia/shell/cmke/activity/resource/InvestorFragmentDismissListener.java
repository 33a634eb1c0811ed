/*
 * Dialog button handler for the investor detail fragment that dismisses the dialog and does
 * nothing else on click.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class InvestorFragmentDismissListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    InvestorFragmentDismissListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
    }
}
