package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * Dialog button that calls doSelectPhoto2 with the same 200 and 200 as the take-photo button, then
 * closes the dialog.
 */
final class SelectPhotoClickListener2
  implements DialogInterface.OnClickListener
{
  final CMSessionProjectEditingActivity_V32 owner;

  SelectPhotoClickListener2(CMSessionProjectEditingActivity_V32 paramCMSessionProjectEditingActivity_V32)
  {
    this.owner = paramCMSessionProjectEditingActivity_V32;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.doSelectPhoto2(200, 200);
    paramDialogInterface.dismiss();
  }
}
