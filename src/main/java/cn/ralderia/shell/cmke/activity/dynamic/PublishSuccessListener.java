/*
 * Confirm handler for the status-1 success dialog. It reaches the publish activity through the two
 * owner links, reports success, finishes the screen and then dismisses the dialog.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.app.Activity;
import android.content.DialogInterface;

final class PublishSuccessListener implements DialogInterface.OnClickListener {

    final PublishResultCallback owner;

    PublishSuccessListener(PublishResultCallback owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        CMDynamicPublishActivity activity = this.owner.owner.activity;
        // RESULT_OK is returned with the original intent before the activity
        // finishes.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
        dialog.dismiss();
    }
}
