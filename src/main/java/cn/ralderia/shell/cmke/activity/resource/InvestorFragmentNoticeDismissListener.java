/*
 * Dialog button handler for the investor detail fragment whose only action is to dismiss the
 * dialog it belongs to.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class InvestorFragmentNoticeDismissListener implements DialogInterface.OnClickListener {
    final CMResourceDetailForInvestorFragment fragment;
    InvestorFragmentNoticeDismissListener(CMResourceDetailForInvestorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int buttonId) {
        dialogInterface.dismiss();
    }
}
