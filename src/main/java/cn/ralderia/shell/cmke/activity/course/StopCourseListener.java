package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class StopCourseListener
  implements DialogInterface.OnClickListener
{
  final CMCourseDetailActivity activity;
  
  StopCourseListener(CMCourseDetailActivity paramCMCourseDetailActivity)
  {
    this.activity = paramCMCourseDetailActivity;
  }
  
  /**
   * Confirm handler. It runs backPressedSuper first and only then dismisses the dialog.
   */
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.activity.backPressedSuper();
    paramDialogInterface.dismiss();
  }
}
