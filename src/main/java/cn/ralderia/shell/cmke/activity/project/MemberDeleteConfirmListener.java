/*
 * Confirm handler that removes one member: it drops the row from the members layout and the id
 * from the activity's memberViews, then closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;
import android.widget.LinearLayout;

final class MemberDeleteConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    MemberDeleteConfirmListener(MemberDeleteClickListener parent, LinearLayout linearlayout, String memberId)
    {
        super();
        this.parent = parent;
        layout = linearlayout;
        this.memberId = memberId;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        // Both removals are needed to keep screen and collection in step; removing only the view
        // would leave the member in memberViews.
        this.parent.activity.membersLayout.removeView(this.layout);
        this.parent.activity.memberViews.remove(this.memberId);
        dialog.dismiss();
    }

    final MemberDeleteClickListener parent;
    private final LinearLayout layout;
    private final String memberId;
}
