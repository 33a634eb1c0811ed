/*
 * Dialog-button handler that closes its dialog and takes no other action, whichever button index
 * is passed.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class SessionMeDialogDismissListener implements DialogInterface.OnClickListener {
    final CMSessionMeFragment fragment;

    SessionMeDialogDismissListener(CMSessionMeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
