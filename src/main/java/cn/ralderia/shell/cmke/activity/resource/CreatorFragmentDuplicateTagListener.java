/*
 * Confirm-button handler for the duplicate-tag dialog shown by TagAddResultCallback. It only
 * dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class CreatorFragmentDuplicateTagListener implements DialogInterface.OnClickListener {
    final TagAddResultCallback outer;

    CreatorFragmentDuplicateTagListener(TagAddResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
