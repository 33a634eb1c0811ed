/*
 * Handles the confirm button of the consultor submit dialog: it closes the dialog first, then
 * reaches the activity through the owning click listener and starts the message submission.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ContactConsultorConfirmSubmitListener implements DialogInterface.OnClickListener {
    final ContactConsultorSubmitClickListener parent;
    ContactConsultorConfirmSubmitListener(ContactConsultorSubmitClickListener parent) { this.parent = parent; }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        parent.activity.submitConsultorMessage();
    }
}
