/*
 * Confirm button handler that dismisses the dialog and then asks the supplied Reloadable to
 * reload.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;

import cn.ralderia.shell.cmke.Reloadable;

final class FragmentConfirmListener implements DialogInterface.OnClickListener {
   
   final CMRootFragment fragment;
   private final Reloadable callback;
   
   FragmentConfirmListener(CMRootFragment rootFragment, Reloadable reloadable) {
      this.fragment = rootFragment;
      this.callback = reloadable;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // The callback may be null; in that case the button only closes the dialog.
      if (this.callback != null) {
         this.callback.reload();
      }
   }
}
