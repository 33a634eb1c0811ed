/*
 * Cancel button of the delete-post confirmation: closes the dialog and clears the isLoading flag
 * that the long-press handler set.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class CancelDeleteOnClick implements DialogInterface.OnClickListener {
    final DeleteDynamicDialogListener owner;

    CancelDeleteOnClick(DeleteDynamicDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.owner.activity.isLoading = false;
    }
}
