/*
 * Handles the confirm button of the investor submit dialog: it dismisses the dialog, then reaches
 * the activity through the click listener and submits the investor message.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class InvestorContactConfirmSubmitListener implements DialogInterface.OnClickListener {
    final InvestorContactSubmitClickListener parent;
    InvestorContactConfirmSubmitListener(InvestorContactSubmitClickListener parent) { this.parent = parent; }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        parent.activity.submitInvestorMessage();
    }
}
