package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

/**
 * Cancel choice. It only dismisses the dialog, and no message is sent.
 */
final class ContinueCourseListener
  implements DialogInterface.OnClickListener
{
  final MenuClickListener menuListener;
  
  ContinueCourseListener(MenuClickListener paramMenuClickListener)
  {
    this.menuListener = paramMenuClickListener;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
