/*
 * Runnable that dismisses the given dialog. Any exception from dismiss is caught and printed, so
 * it does not propagate to whatever runs the task.
 */
package cn.ralderia.shell.cmke.activity;

import cn.ralderia.shell.cmke.view.CustomDialog;

final class DismissDialogTask implements Runnable {
   
   final CMRootFragment fragment;
   private final CustomDialog dialog;
   
   DismissDialogTask(CMRootFragment rootFragment, CustomDialog customDialog) {
      this.fragment = rootFragment;
      this.dialog = customDialog;
   }

   @Override
   public final void run() {
      try {
         this.dialog.dismiss();
      } catch (Exception exc) {
         exc.printStackTrace();
      }
   }
}
