/*
 * HTTP listener for an AppsUploadView upload that drives the progress and failure layouts. When a
 * response arrives, it hands parsing to a background UploadResponseParser. The parsed result then
 * goes to UploadResultCallback, together with the stored offset and sizes.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.AsyncTaskRunner;
import cn.ralderia.shell.cmke.util.EmptyHttpListener;

final class UploadProgressCallback extends EmptyHttpListener {
    private final float offset;

    private final int[] sizes;

    final AppsUploadView uploadView;

    UploadProgressCallback(final AppsUploadView uploadView, final float offset, final int[] sizes) {
        this.uploadView = uploadView;
        this.offset = offset;
        this.sizes = sizes;
    }

    @Override
    public final void onStart() {
        // Start puts the view straight into its failed state: progress hidden, finishUpload
        // called, uploadFailed set to true and the failure text shown. UploadResultCallback sets
        // uploadFailed back to false only on success.
        this.uploadView.progressLayout.setVisibility(View.GONE);
        this.uploadView.finishUpload();
        this.uploadView.uploadFailed = true;
        this.uploadView.progressText.setText("上传失败");
        this.uploadView.failedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onProgress(final int progress) {
        System.out.println(progress);
        this.uploadView.progressText.setText(progress + "%");
    }

    @Override
    public final void onResult(final String response) {
        AsyncTaskRunner.runAsync(new UploadResponseParser(this, AppUtils.removeFunctionWrapper(response, "null")), new UploadResultCallback(this, this.offset, this.sizes));
    }

    @Override
    public final void onFinish() {
        // Finish resets the counter to 0% and shows the progress layout again.
        this.uploadView.progressText.setText("0%");
        this.uploadView.progressLayout.setVisibility(View.VISIBLE);
    }
}
