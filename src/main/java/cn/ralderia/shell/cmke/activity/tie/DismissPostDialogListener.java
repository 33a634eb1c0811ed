/*
 * Cancel button handler for the post chooser's no-project dialog; it closes the dialog and does
 * nothing else.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

final class DismissPostDialogListener
        implements DialogInterface.OnClickListener
{
    final CMTiePostActivity activity;

    DismissPostDialogListener(CMTiePostActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
