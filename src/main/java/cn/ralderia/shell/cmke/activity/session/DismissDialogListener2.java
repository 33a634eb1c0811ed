package cn.ralderia.shell.cmke.activity.session;

import android.content.DialogInterface;

/**
 * Confirm button of the tag-exists notice. It only closes the dialog.
 */
final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final TagAddResponseCallback parent;

    DismissDialogListener2(TagAddResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
