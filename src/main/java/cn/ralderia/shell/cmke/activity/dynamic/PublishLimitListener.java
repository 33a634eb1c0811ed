/*
 * Confirm handler for the status-2 dialog built by PublishResultCallback. It finishes the publish
 * activity and then dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class PublishLimitListener implements DialogInterface.OnClickListener {

    final PublishResultCallback owner;

    PublishLimitListener(PublishResultCallback owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.owner.activity.finish();
        dialog.dismiss();
    }
}
