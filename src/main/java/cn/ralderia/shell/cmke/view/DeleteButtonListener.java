/*
 * Delete button handler for the copy/delete dialog: it dismisses the dialog, then calls onDelete
 * on ActionDialog's static callback if one is set.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

final class DeleteButtonListener implements android.view.View.OnClickListener {
    final CopyDeleteDialogBuilder builder;
    private final ActionDialog dialog;

    DeleteButtonListener(CopyDeleteDialogBuilder builder, ActionDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.dismiss();
        if (ActionDialog.callback != null) {
            ActionDialog.callback.onDelete();
        }
    }
}
