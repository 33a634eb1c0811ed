/*
 * Handles the cancel button of the delete-comment dialog by dismissing the dialog, leaving the
 * fragment's shared comment state untouched.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class DeleteCommentCancelListener implements DialogInterface.OnClickListener {
   final DynamicFragmentActionListener fragment;


   DeleteCommentCancelListener(DynamicFragmentActionListener fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
