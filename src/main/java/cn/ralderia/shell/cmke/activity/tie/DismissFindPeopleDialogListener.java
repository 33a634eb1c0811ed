package cn.ralderia.shell.cmke.activity.tie;

import android.content.DialogInterface;

/**
 * Cancel button for a dialog on the find-people screen. Only closes the dialog, with no other
 * effect.
 */
final class DismissFindPeopleDialogListener
        implements DialogInterface.OnClickListener
{
    final CMTieFindPeopleByProjectActivity activity;

    DismissFindPeopleDialogListener(CMTieFindPeopleByProjectActivity paramCMTieFindPeopleByProjectActivity)
    {
        this.activity = paramCMTieFindPeopleByProjectActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
