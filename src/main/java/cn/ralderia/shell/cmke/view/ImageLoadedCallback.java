/*
 * Image load listener for AppsUploadView. A non-null image is cast to Bitmap and passed, with the
 * sizes given at construction, to fitImageSize. A null image is ignored.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;

import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class ImageLoadedCallback implements ImageLoadListener {
    private final int[] sizes;

    final AppsUploadView uploadView;

    ImageLoadedCallback(final AppsUploadView uploadView, final int[] sizes) {
        this.uploadView = uploadView;
        this.sizes = sizes;
    }

    @Override
    public final void imageLoaded(final Object image, final String url) {
        if (image != null) {
            this.uploadView.fitImageSize((Bitmap)image, this.sizes);
        }
    }
}
