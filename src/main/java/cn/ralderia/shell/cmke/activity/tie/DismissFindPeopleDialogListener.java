/*
 * Dialog button handler for the find-people screen that only closes the dialog, leaving the screen
 * as it is.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

final class DismissFindPeopleDialogListener
        implements DialogInterface.OnClickListener
{
    final CMTieFindPeopleByProjectActivity activity;

    DismissFindPeopleDialogListener(CMTieFindPeopleByProjectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
