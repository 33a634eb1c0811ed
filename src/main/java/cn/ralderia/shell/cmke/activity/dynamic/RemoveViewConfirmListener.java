/*
 * Confirm handler that removes the view stored in currentUploadView. It dismisses the dialog,
 * cancels that view's upload, drops the view from uploadViews and takes it off the image layout.
 */
package cn.ralderia.shell.cmke.activity.dynamic;

import android.content.DialogInterface;

final class RemoveViewConfirmListener implements DialogInterface.OnClickListener {

    final CMDynamicPublishActivity activity;

    RemoveViewConfirmListener(CMDynamicPublishActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CMDynamicPublishActivity targetActivity = this.activity;
        // The upload is cancelled before the view is removed, while currentUploadView still refers
        // to it.
        targetActivity.currentUploadView.cancelUpload();
        targetActivity.uploadViews.remove(targetActivity.currentUploadView);
        targetActivity.imageLayout.removeView(targetActivity.currentUploadView);
    }
}
