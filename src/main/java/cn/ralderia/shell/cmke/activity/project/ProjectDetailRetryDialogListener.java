/*
 * Dialog button handler that closes the dialog and then calls sendBpOrInvite on the activity.
 */
package cn.ralderia.shell.cmke.activity.project;

import android.content.DialogInterface;

final class ProjectDetailRetryDialogListener implements DialogInterface.OnClickListener {
   final CMProjectDetailNewActivity activity;
   ProjectDetailRetryDialogListener(CMProjectDetailNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      this.activity.sendBpOrInvite();
   }
}
