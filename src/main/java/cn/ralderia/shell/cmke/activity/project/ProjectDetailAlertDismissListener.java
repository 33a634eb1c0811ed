/*
 * Dialog button handler whose only effect is to dismiss the dialog; onClick never reads the stored
 * activity.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class ProjectDetailAlertDismissListener implements DialogInterface.OnClickListener {
   final CMProjectDetailNewActivity activity;
   ProjectDetailAlertDismissListener(CMProjectDetailNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
