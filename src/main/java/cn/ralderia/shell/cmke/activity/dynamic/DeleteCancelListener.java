/*
 * Cancel-button handler of the delete-article confirm alert; it only dismisses the dialog, so
 * nothing is deleted.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener {
   final ArticleDeleteDialogCallback parent;

   DeleteCancelListener(ArticleDeleteDialogCallback parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
