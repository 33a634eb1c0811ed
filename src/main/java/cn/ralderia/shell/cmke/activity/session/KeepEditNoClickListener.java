/*
 * "No" handler for the save-confirmation dialog built by ProjectFieldClickListener; it dismisses
 * the dialog and calls no submit step.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class KeepEditNoClickListener implements DialogInterface.OnClickListener {
    final ProjectFieldClickListener parent;

    KeepEditNoClickListener(ProjectFieldClickListener _parent) {
        this.parent = _parent;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
