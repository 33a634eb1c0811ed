/*
 * Cancel button of the logout dialog that LogoutClickListener builds; it only dismisses the
 * dialog, so the session stays logged in.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutCancelListener(LogoutClickListener logoutClickListener) {
        this.owner = logoutClickListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
