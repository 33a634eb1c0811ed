package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Bitmap;

import cn.ralderia.shell.cmke.util.ResultSupplier;

final class BitmapParseTask2 implements ResultSupplier {
    private final Object image;
    final ImageLoadedListener owner;
    BitmapParseTask2(ImageLoadedListener owner, Object image) {
        this.owner = owner;
        this.image = image;
    }
    @Override
    public final Object callback() {
        // Null passes through; non-Bitmap data would throw ClassCastException here.
        return image != null ? (Bitmap) image : null;
    }
}
