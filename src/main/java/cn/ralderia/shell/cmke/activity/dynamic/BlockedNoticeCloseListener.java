/*
 * Confirm-button handler for the blocked-content alert raised by DynamicListLoadCallback; it only
 * dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class BlockedNoticeCloseListener implements DialogInterface.OnClickListener {
   final DynamicListLoadCallback parent;

   BlockedNoticeCloseListener(DynamicListLoadCallback parent) {
      this.parent = parent;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
