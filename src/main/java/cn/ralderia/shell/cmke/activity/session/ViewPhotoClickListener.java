/*
 * Dialog button handler that opens CMBrowsePhotoActivity on the current cover image, then closes
 * the dialog.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralderia.shell.cmke.activity.CMBrowsePhotoActivity;
import cn.ralderia.shell.cmke.util.AppUtils;

final class ViewPhotoClickListener
  implements DialogInterface.OnClickListener
{
  final CMSessionProjectEditingActivity owner;

  ViewPhotoClickListener(CMSessionProjectEditingActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With no cover path set the browser is not opened, but the dialog is still dismissed;
    // otherwise the single cover path is passed both as the "urls" extra and as the
    // "currentImageUrl" extra.
    if (!AppUtils.isNullOrEmpty(this.owner.coverImagePath))
    {
      String str = this.owner.coverImagePath;
      Intent localIntent = new Intent(this.owner, CMBrowsePhotoActivity.class);
      localIntent.putExtra("urls", str);
      localIntent.putExtra("currentImageUrl", this.owner.coverImagePath);
      this.owner.startActivity(localIntent);
    }
    dialog.dismiss();
  }
}
