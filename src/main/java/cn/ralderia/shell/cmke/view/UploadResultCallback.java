/*
 * Final step of an upload. It reads the parsed response map; on status 1 it records the server
 * paths on the AppsUploadView, notifies its listener, hides the progress layout and loads the
 * uploaded image into the view's image view. Any of the following counts as failure: a null
 * result, a missing status, any status other than 1, or an exception while reading the map.
 * Failure leaves the view's upload fields unchanged. finishUpload runs whatever the outcome.
 */
package cn.ralderia.shell.cmke.view;

import android.view.View;

import java.util.Map;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ResultCallback;

final class UploadResultCallback implements ResultCallback {
    private final float offset;

    private final int[] sizes;

    final UploadProgressCallback progressCallback;

    UploadResultCallback(final UploadProgressCallback progressCallback, final float offset, final int[] sizes) {
        this.progressCallback = progressCallback;
        this.offset = offset;
        this.sizes = sizes;
    }

    @Override
    public final void callback(final Object o) {
        boolean b = true;
        if (o != null) {
            String uploadPath = null;
            String uploadPath2 = null;
            try {
                final Map map = (Map) o;
                if (map.get("status") != null) {
                    final Integer status = AppUtils.toInteger(map.get("status"));
                    // Both paths are read before the status check but stored only on success. For
                    // example, {status: 1, uploadPath: "u", uploadPath2: "p"} sets uploadedUrl to
                    // "u" and currentFilePath to "p".
                    uploadPath = AppUtils.castToString(map.get("uploadPath"));
                    uploadPath2 = AppUtils.castToString(map.get("uploadPath2"));
                    // status 1 means the upload succeeded
                    if (status.intValue() != 1) {
                        b = false;
                    }
                }
                else {
                    b = false;
                }
            }
            catch (Exception ex) {
                // A failed cast, for instance when o is not a Map, ends up here and marks the
                // upload failed.
                ex.printStackTrace();
                b = false;
            }
            if (b) {
                // A failure while notifying the listener still counts as a successful upload
                try {
                    this.progressCallback.uploadView.uploadFailed = false;
                    this.progressCallback.uploadView.uploadedUrl = uploadPath;
                    this.progressCallback.uploadView.currentFilePath = uploadPath2;
                    if (this.progressCallback.uploadView.listener != null) {
                        this.progressCallback.uploadView.listener.onSucceeded();
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        else {
            b = false;
        }
        if (b) {
            this.progressCallback.uploadView.progressLayout.setVisibility(View.GONE);
            final UploadImageLoadedCallback imageLoadListener = new UploadImageLoadedCallback(this, this.sizes);
            // Two settings pick the loadImage overload: an empty cacheKey drops the cache key
            // argument, and a placeholderResId of -1 means no placeholder. For example, cacheKey
            // "k" with placeholder -1 uses the variant taking url, radius and cache key.
            if (AppUtils.isNullOrEmpty(this.progressCallback.uploadView.cacheKey)) {
                if (this.progressCallback.uploadView.placeholderResId == -1) {
                    this.progressCallback.uploadView.imageView.loadImage(this.progressCallback.uploadView.uploadedUrl, this.progressCallback.uploadView.radius, imageLoadListener, this.offset);
                }
                else {
                    this.progressCallback.uploadView.imageView.loadImage(this.progressCallback.uploadView.uploadedUrl, this.progressCallback.uploadView.radius, this.progressCallback.uploadView.placeholderResId, imageLoadListener, this.offset);
                }
            }
            else if (this.progressCallback.uploadView.placeholderResId == -1) {
                this.progressCallback.uploadView.imageView.loadImage(this.progressCallback.uploadView.uploadedUrl, this.progressCallback.uploadView.radius, this.progressCallback.uploadView.cacheKey, imageLoadListener, this.offset);
            }
            else {
                this.progressCallback.uploadView.imageView.loadImage(this.progressCallback.uploadView.uploadedUrl, this.progressCallback.uploadView.radius, this.progressCallback.uploadView.placeholderResId, this.progressCallback.uploadView.cacheKey, imageLoadListener, this.offset);
            }
        }
        // Called on every path, including failures and a null result.
        this.progressCallback.uploadView.finishUpload();
    }
}
