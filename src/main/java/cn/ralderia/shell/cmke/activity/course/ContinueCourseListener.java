/*
 * Cancel-button handler for the finish-lecture dialog built in MenuClickListener; it just
 * dismisses the dialog, so the lecture continues.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

final class ContinueCourseListener
  implements DialogInterface.OnClickListener
{
  final MenuClickListener menuListener;
  
  ContinueCourseListener(MenuClickListener menuListener)
  {
    this.menuListener = menuListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
