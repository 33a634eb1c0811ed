/*
 * Dialog button handler that closes the dialog and then calls submitProject with the flag fixed at
 * construction, so one class serves both the true and the false submit paths.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class ReloadClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity activity;
    private final boolean reload;

    ReloadClickListener(CMSessionProjectEditingActivity _activity, boolean reload) {
        this.activity = _activity;
        this.reload = reload;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.submitProject(reload);
    }
}
