/*
 * Cancel action of the save-photo confirmation dialog: its only effect is to close the dialog, and
 * nothing is saved.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;

final class BrowsePhotoCancelListener implements DialogInterface.OnClickListener {
   final BrowsePhotoSaveListener saveListener;
   
   BrowsePhotoCancelListener(BrowsePhotoSaveListener listener) {
      this.saveListener = listener;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
