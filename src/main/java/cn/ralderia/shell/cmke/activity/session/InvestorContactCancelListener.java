/*
 * Handles the cancel button of the investor submit confirmation dialog by dismissing it, which
 * sends nothing and keeps the typed message.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class InvestorContactCancelListener implements DialogInterface.OnClickListener {
    final InvestorContactSubmitClickListener parent;
    InvestorContactCancelListener(InvestorContactSubmitClickListener parent) { this.parent = parent; }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) { dialogInterface.dismiss(); }
}
