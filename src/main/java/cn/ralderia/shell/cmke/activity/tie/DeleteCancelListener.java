/*
 * Cancel button of the delete confirmation dialog built by ItemLongClickListener: it only
 * dismisses the dialog and leaves the article in place.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {

    final ItemLongClickListener owner;

    DeleteCancelListener(ItemLongClickListener listener) {
        owner = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
