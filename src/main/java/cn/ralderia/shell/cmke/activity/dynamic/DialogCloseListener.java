/*
 * Dialog button handler whose only action is to dismiss the dialog it belongs to, with no change
 * to the publish activity.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class DialogCloseListener implements DialogInterface.OnClickListener {

    final CMDynamicPublishActivity activity;

    DialogCloseListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
