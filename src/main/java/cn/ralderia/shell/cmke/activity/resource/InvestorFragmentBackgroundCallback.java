/*
 * Applies a loaded bitmap as the fragment's top background after detaching and recycling any
 * previous bitmap that is still live; a null result leaves the background unchanged.
 */
package cn.ralderia.shell.cmke.activity.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.ralderia.shell.cmke.util.ResultCallback;

final class InvestorFragmentBackgroundCallback implements ResultCallback {
    final ImageLoadedListener owner;
    InvestorFragmentBackgroundCallback(ImageLoadedListener owner) {
        this.owner = owner;
    }
    @Override
    public final void callback(Object data) {
        if (data != null) {
            Bitmap bitmap = (Bitmap) data;
            if (owner.fragment.bitmap != null && !owner.fragment.bitmap.isRecycled()) {
                // The drawable is cleared before recycle so the layout never draws a recycled
                // bitmap, and the old bitmap is dropped from the field before the new one is
                // stored.
                owner.fragment.topBgLayout.setBackgroundDrawable(null);
                owner.fragment.bitmap.recycle();
                owner.fragment.bitmap = null;
            }
            owner.fragment.bitmap = bitmap;
            owner.fragment.topBgLayout.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }
}
