package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

/**
 * The confirm-button listener for the "tag already exists" dialog built by TagCreateResultHandler.
 * Clicking it only dismisses that dialog.
 */
final class DuplicateTagDismissListener implements DialogInterface.OnClickListener {

    final TagCreateResultHandler parent;

    DuplicateTagDismissListener(TagCreateResultHandler parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
