/*
 * Dialog button handler for CMRootFragment that closes the dialog and takes no other action on the
 * click.
 */
package cn.ralderia.shell.cmke.activity;

import android.content.DialogInterface;

final class FragmentDismissListener implements DialogInterface.OnClickListener {
   
   final CMRootFragment fragment;
   
   FragmentDismissListener(CMRootFragment rootFragment) {
      this.fragment = rootFragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
