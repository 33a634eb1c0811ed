/*
 * Dialog button handler that closes the dialog first and then opens the project detail screen
 * through openProjectDetail.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class DismissCancelClickListener
  implements DialogInterface.OnClickListener
{
  final CMSessionProjectEditingActivity owner;

  DismissCancelClickListener(CMSessionProjectEditingActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    this.owner.openProjectDetail();
  }
}
