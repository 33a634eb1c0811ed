/*
 * Dialog button handler that does nothing but dismiss its dialog; the activity reference it keeps
 * is unused in onClick.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity activity;

    DismissClickListener(CMSessionProjectEditingActivity _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
