/*
 * Dialog button handler for CMRootFragment whose only effect is to dismiss the dialog it is
 * attached to.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;

final class FragmentCancelListener implements DialogInterface.OnClickListener {
   
   final CMRootFragment fragment;
   
   FragmentCancelListener(CMRootFragment rootFragment) {
      this.fragment = rootFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
