/*
 * Cancel button of the delete-comment confirmation: it only closes the dialog and, unlike the post
 * dialogs, leaves isLoading untouched.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class DismissOnClick implements DialogInterface.OnClickListener {
    final DynamicItemActionListener owner;

    DismissOnClick(DynamicItemActionListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
