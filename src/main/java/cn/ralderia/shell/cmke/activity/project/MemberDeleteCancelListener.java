/*
 * Cancel button handler for the member-removal confirmation dialog: it only dismisses the dialog,
 * leaving the member row and the activity's member collection as they were.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class MemberDeleteCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    MemberDeleteCancelListener(MemberDeleteClickListener parent)
    {
        super();
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final MemberDeleteClickListener parent;
}
