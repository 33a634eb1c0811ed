/*
 * Button listener for the "tag exists" dialog in TagAddResponseCallback. It only closes the dialog
 * and leaves the screen as it is.
 */
package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

final class TagAddDismissDialogListener implements DialogInterface.OnClickListener {
    final TagAddResponseCallback parent;

    TagAddDismissDialogListener(TagAddResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
