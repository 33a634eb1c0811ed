package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

/**
 * Retry button for a failed publish. Dismisses the dialog and calls publish again.
 */
final class RetryDialogListener
        implements DialogInterface.OnClickListener
{
    final CMTieFindPeopleByProjectActivity activity;

    RetryDialogListener(CMTieFindPeopleByProjectActivity paramCMTieFindPeopleByProjectActivity)
    {
        this.activity = paramCMTieFindPeopleByProjectActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
        this.activity.publish();
    }
}
