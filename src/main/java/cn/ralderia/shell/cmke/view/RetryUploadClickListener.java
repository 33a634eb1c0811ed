/*
 * Dialog button handler that retries an upload. After closing the dialog, it calls uploadFile
 * again with the file path, upload name, image sizes and offset already stored on the
 * AppsUploadView.
 */
package cn.ralderia.shell.cmke.view;

import android.content.DialogInterface;

final class RetryUploadClickListener implements DialogInterface.OnClickListener {

    final AppsUploadView uploadView;

    RetryUploadClickListener(AppsUploadView uploadView) {
        this.uploadView = uploadView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        uploadView.uploadFile(uploadView.filePath, uploadView.uploadName, uploadView.imageSizes, uploadView.offset);
    }
}
