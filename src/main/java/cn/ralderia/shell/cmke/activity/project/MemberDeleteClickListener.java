/*
 * Starts removal of one member row on the step-one screen by asking for confirmation; the row
 * layout and member id it was built with are passed on to the confirm handler, which does the
 * actual removal.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.view.View;
import android.widget.LinearLayout;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

final class MemberDeleteClickListener implements android.view.View.OnClickListener
{
    public final void onClick(View view)
    {
        AppUtils.disableViewTemporarily(view);
        CustomDialogBuilder builder = new CustomDialogBuilder(this.activity);
        builder.setDefaultTitle();
        builder.setMessage("\u786E\u5B9A\u5220\u9664\u8BE5\u6210\u5458?");
        // Nothing is removed until the confirm button is pressed; cancelling only closes the
        // dialog.
        builder.setConfirmButton("\u786E\u5B9A", new MemberDeleteConfirmListener(this, layout, memberId));
        builder.setCancelButton("\u53D6\u6D88", new MemberDeleteCancelListener(this));
        builder.create().show();
    }

    MemberDeleteClickListener(CMProjectAddStep1Activity activity, LinearLayout linearlayout, String memberId)
    {
        super();
        this.activity = activity;
        layout = linearlayout;
        this.memberId = memberId;
    }

    final CMProjectAddStep1Activity activity;
    private final LinearLayout layout;
    private final String memberId;

}
