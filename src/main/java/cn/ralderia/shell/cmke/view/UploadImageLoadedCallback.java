/*
 * Image load listener used after a successful upload. A non-null image is cast to Bitmap and
 * passed with the stored sizes to fitImageSize on the upload view, which is reached through the
 * result and progress callbacks. A null image is ignored.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class UploadImageLoadedCallback implements ImageLoadListener {
    private final int[] sizes;

    final UploadResultCallback resultCallback;

    UploadImageLoadedCallback(final UploadResultCallback resultCallback, final int[] sizes) {
        this.resultCallback = resultCallback;
        this.sizes = sizes;
    }

    @Override
    public final void imageLoaded(final Object image, final String url) {
        if (image != null) {
            this.resultCallback.progressCallback.uploadView.fitImageSize((Bitmap)image, this.sizes);
        }
    }
}
