/*
 * Confirm-button handler for the finish-lecture dialog opened from MenuClickListener's third item.
 * It sends content "-1" with type "10" as the current member through the activity, then dismisses
 * the dialog.
 */
package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.data.LoginSession;

final class FinishCourseListener
  implements DialogInterface.OnClickListener
{
  final MenuClickListener menuListener;
  
  FinishCourseListener(MenuClickListener menuListener)
  {
    this.menuListener = menuListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.menuListener.activity.sendContent("-1", "10", LoginSession.getCurrentMemberId(this.menuListener.activity), null);
    dialog.dismiss();
  }
}
