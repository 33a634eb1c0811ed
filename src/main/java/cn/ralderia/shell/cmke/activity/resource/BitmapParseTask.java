/*
 * Background step of the image pipeline that casts the loaded object to a Bitmap, or yields null,
 * for BackgroundImageCallback to apply.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Bitmap;

import cn.ralderia.shell.cmke.util.ResultSupplier;

final class BitmapParseTask implements ResultSupplier {
    final ImageLoadListener outer;
    private final Object bitmap;

    BitmapParseTask(ImageLoadListener outer, Object bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }

    @Override
    public final Object callback() {
        // A non-null object that is not a Bitmap throws ClassCastException here.
        return this.bitmap != null ? (Bitmap) this.bitmap : null;
    }
}
