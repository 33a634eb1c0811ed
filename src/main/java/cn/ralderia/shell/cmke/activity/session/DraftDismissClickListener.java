package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * Dialog button for the V32 screen that only dismisses the dialog.
 */
final class DraftDismissClickListener implements DialogInterface.OnClickListener {
    final CMSessionProjectEditingActivity_V32 activity;

    DraftDismissClickListener(CMSessionProjectEditingActivity_V32 _activity) {
        this.activity = _activity;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
