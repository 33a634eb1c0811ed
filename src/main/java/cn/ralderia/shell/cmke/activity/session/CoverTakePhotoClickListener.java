/*
 * Dialog button handler that calls doTakePhoto(200, 200) on the project editing screen and then
 * closes the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class CoverTakePhotoClickListener
  implements DialogInterface.OnClickListener
{
  final CMSessionProjectEditingActivity owner;

  CoverTakePhotoClickListener(CMSessionProjectEditingActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.doTakePhoto(200, 200);
    dialog.dismiss();
  }
}
