/*
 * "Yes" handler for the save-confirmation dialog built by ProjectFieldClickListener: it closes the
 * dialog, then calls submitProject(false) on the parent's activity.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class KeepEditYesClickListener implements DialogInterface.OnClickListener {
    final ProjectFieldClickListener parent;

    KeepEditYesClickListener(ProjectFieldClickListener _parent) {
        this.parent = _parent;
    }

    @Override
    public final void onClick( DialogInterface dialog, int which) {
        dialog.dismiss();
        this.parent.activity.submitProject(false);
    }
}
