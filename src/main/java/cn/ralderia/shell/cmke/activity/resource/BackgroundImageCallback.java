/*
 * Final step of the fragment's image pipeline. It sets the loaded bitmap as the top layout's
 * background and stores it in photoBitmap, so the next load can free it.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.ralderia.shell.cmke.util.ResultCallback;

final class BackgroundImageCallback implements ResultCallback {
    final ImageLoadListener outer;

    BackgroundImageCallback(ImageLoadListener outer) {
        this.outer = outer;
    }

    @Override
    public final void callback(Object result) {
        // A null result leaves the current background and bitmap untouched.
        if (result != null) {
            Bitmap bitmap = (Bitmap) result;
            // Release the previous background bitmap before replacing it
            if (outer.fragment.photoBitmap != null && !outer.fragment.photoBitmap.isRecycled()) {
                // The drawable is detached before recycle, so the layout never draws a recycled
                // bitmap.
                outer.fragment.topBgLayout.setBackgroundDrawable(null);
                outer.fragment.photoBitmap.recycle();
                outer.fragment.photoBitmap = null;
            }
            outer.fragment.photoBitmap = bitmap;
            outer.fragment.topBgLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }
}
