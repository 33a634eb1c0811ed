/*
 * Confirm-button handler for the owner-removed alert raised by DynamicListLoadCallback; it only
 * dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class OwnerBlockedCloseListener implements DialogInterface.OnClickListener {
   final DynamicListLoadCallback parent;

   OwnerBlockedCloseListener(DynamicListLoadCallback parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
