package cn.ralderia.shell.cmke.activity.course;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.data.LoginSession;

/**
 * Confirming finishes the course by sending type 10 with contents "-1" as the current member.
 */
final class FinishCourseListener
  implements DialogInterface.OnClickListener
{
  final MenuClickListener menuListener;
  
  FinishCourseListener(MenuClickListener paramMenuClickListener)
  {
    this.menuListener = paramMenuClickListener;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.menuListener.activity.sendContent("-1", "10", LoginSession.getCurrentMemberId(this.menuListener.activity), null);
    paramDialogInterface.dismiss();
  }
}
