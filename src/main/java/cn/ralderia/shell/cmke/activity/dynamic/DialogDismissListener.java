/*
 * Button handler for a publish-screen dialog that simply dismisses the dialog and touches none of
 * the activity's fields.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    final CMDynamicPublishActivity activity;

    DialogDismissListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
