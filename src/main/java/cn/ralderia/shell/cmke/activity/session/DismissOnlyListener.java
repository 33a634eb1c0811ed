/*
 * Dialog button listener whose only action is to close the dialog. It does not use the activity it
 * stores.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class DismissOnlyListener implements DialogInterface.OnClickListener {
    final CMSessionUserInfoEditing4FuhuaActivity activity;

    DismissOnlyListener(CMSessionUserInfoEditing4FuhuaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
