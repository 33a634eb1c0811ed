/*
 * Dialog button handler that cancels an upload in progress. It closes the dialog and tells the
 * AppsUploadView to cancel. It then calls onCancelled on the view's UploadListener if one is set.
 */
package cn.ralderia.shell.cmke.view;

import android.content.DialogInterface;

final class CancelUploadClickListener implements DialogInterface.OnClickListener {

    final AppsUploadView uploadView;

    CancelUploadClickListener(AppsUploadView uploadView) {
        this.uploadView = uploadView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        uploadView.cancelUpload();
        if (uploadView.listener != null) {
            UploadListener listener = uploadView.listener;
            listener.onCancelled();
        }
    }
}
