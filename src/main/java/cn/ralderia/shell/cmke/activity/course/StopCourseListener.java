/*
 * Confirm handler that leaves the screen through the activity's backPressedSuper, then dismisses
 * the dialog.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class StopCourseListener
  implements DialogInterface.OnClickListener
{
  final CMCourseDetailActivity activity;
  
  StopCourseListener(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.backPressedSuper();
    dialog.dismiss();
  }
}
