/*
 * Dialog button handler that starts photo selection for the project cover through
 * doSelectPhoto2(200, 200), then closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class CoverSelectPhotoClickListener
  implements DialogInterface.OnClickListener
{
  final CMSessionProjectEditingActivity owner;

  CoverSelectPhotoClickListener(CMSessionProjectEditingActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.doSelectPhoto2(200, 200);
    dialog.dismiss();
  }
}
