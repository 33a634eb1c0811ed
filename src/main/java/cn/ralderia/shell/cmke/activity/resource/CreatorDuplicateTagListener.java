/*
 * Confirm-button listener for the dialog that TagCreateResultCallback builds for status 2. A click
 * only dismisses that dialog.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.content.DialogInterface;

final class CreatorDuplicateTagListener implements DialogInterface.OnClickListener {
    final TagCreateResultCallback owner;

    CreatorDuplicateTagListener(TagCreateResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
