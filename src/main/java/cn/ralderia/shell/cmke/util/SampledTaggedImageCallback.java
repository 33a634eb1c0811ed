/*
 * Applies a loaded image to an ImageView only while the view still carries the tag it was given at
 * request time. A view reused for another request keeps that request's image. On a match it first
 * notifies the wrapped listener. It then sets the bitmap as the view's background, or clears the
 * background when the image is null.
 */
package cn.ralderia.shell.cmke.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

final class SampledTaggedImageCallback implements ImageLoadListener {
    private final int tagId;

    private final ImageLoadListener listener;

    final ImageLoader loader;

    private final ImageView view;

    SampledTaggedImageCallback(ImageLoader imageLoader, ImageLoadListener imageListener, ImageView imageView, int tag) {
        this.loader = imageLoader;
        this.listener = imageListener;
        this.view = imageView;
        this.tagId = tag;
    }

    @Override
    public final void imageLoaded(Object image, String url) {
        if (this.listener != null) {
            // Both sides become strings first, so a null tag compares as "null", and an Integer or
            // String tag 7 both compare as "7".
            if (ImageLoader.isEqual(new StringBuilder().append(this.view.getTag()).toString(), new StringBuilder(String.valueOf(this.tagId)).toString())) {
                this.listener.imageLoaded(image, url);
            }
        }
        if (image != null) {
            if (ImageLoader.isEqual(new StringBuilder().append(this.view.getTag()).toString(), new StringBuilder(String.valueOf(this.tagId)).toString())) {
                Bitmap bitmap = (Bitmap) image;
                // Sets the background drawable, not the image source, so the bitmap is stretched
                // to the view's bounds.
                this.view.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
        } else {
            if (ImageLoader.isEqual(new StringBuilder().append(this.view.getTag()).toString(), new StringBuilder(String.valueOf(this.tagId)).toString())) {
                this.view.setBackgroundDrawable(null);
            }
        }
    }
}
