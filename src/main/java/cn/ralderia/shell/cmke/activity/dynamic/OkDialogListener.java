package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class OkDialogListener implements DialogInterface.OnClickListener {

    final CMDynamicPublishActivity activity;

    OkDialogListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    /**
     * Only dismisses the dialog. The activity it holds goes unused.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
