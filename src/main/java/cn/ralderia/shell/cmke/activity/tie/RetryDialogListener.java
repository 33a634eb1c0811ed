/*
 * Retry button handler for the find-people screen: closes the dialog and calls publish on the
 * activity again.
 */
package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

final class RetryDialogListener
        implements DialogInterface.OnClickListener
{
    final CMTieFindPeopleByProjectActivity activity;

    RetryDialogListener(CMTieFindPeopleByProjectActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        this.activity.publish();
    }
}
