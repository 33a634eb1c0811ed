/*
 * Dialog button handler that closes its dialog and takes no other action, leaving all activity
 * state unchanged.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final CMCourseDetailActivity activity;
  
  DismissDialogListener(CMCourseDetailActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
