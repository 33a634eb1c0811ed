package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class PublishSuccessListener implements DialogInterface.OnClickListener {

    final PublishResultCallback owner;

    PublishSuccessListener(PublishResultCallback owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        CMDynamicPublishActivity activity = this.owner.owner.activity;
        // -1 is Activity.RESULT_OK. It is returned with the original intent before the activity
        // finishes.
        activity.setResult(-1, activity.getIntent());
        activity.finish();
        dialog.dismiss();
    }
}
