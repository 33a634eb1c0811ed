/*
 * Dialog button handler whose only effect is to dismiss the dialog; the activity reference is
 * stored but not read.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class ProjectDetailDialogDismissListener implements DialogInterface.OnClickListener {
   final CMProjectDetailNewActivity activity;
   ProjectDetailDialogDismissListener(CMProjectDetailNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
