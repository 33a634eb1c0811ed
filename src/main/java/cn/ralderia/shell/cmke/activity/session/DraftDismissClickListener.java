/*
 * Dialog button handler that only dismisses the dialog; the activity it holds is not touched when
 * clicked.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class DraftDismissClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    DraftDismissClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
