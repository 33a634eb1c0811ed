/*
 * Dialog button handler that closes the dialog and then finishes the editing activity, without
 * calling any save step itself.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class CancelEditClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    CancelEditClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
