/*
 * Handles the cancel button of the consultor submit confirmation dialog by dismissing it, which
 * sends nothing and leaves the typed message in place.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ContactConsultorCancelListener implements DialogInterface.OnClickListener {
    final ContactConsultorSubmitClickListener parent;
    ContactConsultorCancelListener(ContactConsultorSubmitClickListener parent) { this.parent = parent; }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) { dialogInterface.dismiss(); }
}
