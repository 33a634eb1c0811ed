/*
 * Background step that passes the loaded image on as a Bitmap, or null when none arrived, for
 * InvestorFragmentBackgroundCallback to apply.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Bitmap;

import cn.ralderia.shell.cmke.util.ResultSupplier;

final class InvestorFragmentBitmapParseTask implements ResultSupplier {
    private final Object image;
    final ImageLoadedListener owner;
    InvestorFragmentBitmapParseTask(ImageLoadedListener owner, Object image) {
        this.owner = owner;
        this.image = image;
    }
    @Override
    public final Object callback() {
        return image != null ? (Bitmap) image : null;
    }
}
