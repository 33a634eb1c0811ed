/*
 * Receives the result of UploadImageThread. On a what=777 message, it hides the upload view's
 * loading layout and posts an UploadHandlerTask carrying msg.obj. That task starts the upload only
 * when the compressed path is non-null.
 */
package cn.ralderia.shell.cmke.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class UploadHandler extends Handler {
    private final String path;

    private final String path2;

    private final int[] sizes;

    private final float offset;

    final AppsUploadView uploadView;

    UploadHandler(final AppsUploadView uploadView, final String path, final String path2, final int[] sizes) {
        this.uploadView = uploadView;
        this.path = path;
        this.path2 = path2;
        this.sizes = sizes;
        // Offset is always 0 for uploads started this way.
        this.offset = 0.0f;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // 777: the image has been prepared by UploadImageThread
        if (msg.what == 777) {
            uploadView.loadingLayout.setVisibility(View.GONE);
            new Handler().postDelayed(new UploadHandlerTask(this, msg.obj, path, path2, sizes, offset), 0L);
        }
    }
}
