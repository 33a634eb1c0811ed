/*
 * Dialog button listener that only dismisses the dialog; neither the stored activity reference nor
 * the button index is used.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;

final class DismissClickListener
implements DialogInterface.OnClickListener {
    final CMHomeActivity activity;

    DismissClickListener(CMHomeActivity cMHomeActivity) {
        this.activity = cMHomeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
    }
}
