/*
 * Opens a dialog on the course list screen asking prospective speakers to send a résumé, their
 * lecture topic and slides by email. One button copies the email address and the other goes back.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.annotation.SuppressLint;
import android.view.View;

import cn.ralderia.shell.cmke.view.CustomDialogBuilder;

final class ShowTipDialogListener implements android.view.View.OnClickListener
{

    @Override
    @SuppressLint("NewApi")
    public final void onClick(View view)
    {
        CustomDialogBuilder customdialogbuilder = new CustomDialogBuilder(activity);
        customdialogbuilder.setDefaultTitle();
        customdialogbuilder.setMessage("请准备好工作简历，主讲方向及PPT，发到contact@mail.example！");
        // Both button listeners receive this listener, and reach the activity through it.
        customdialogbuilder.setConfirmButton("复制邮箱", new CopyEmailClickListener(this));
        customdialogbuilder.setCancelButton("返回准备", new CourseDialogDismissListener(this));
        customdialogbuilder.create().show();
    }

    final CMCourseListActivity activity;

    ShowTipDialogListener(CMCourseListActivity activity)
    {
        this.activity = activity;
    }
}
