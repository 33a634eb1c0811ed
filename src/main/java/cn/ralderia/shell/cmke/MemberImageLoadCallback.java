/*
 * Turns a loaded member photo into a round bitmap and stores it on the main root activity. It then
 * shows that bitmap as the session image background and makes the image and session panel visible.
 */
package cn.ralderia.shell.cmke;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralderia.shell.cmke.util.AppUtils;
import cn.ralderia.shell.cmke.util.ImageLoadListener;

final class MemberImageLoadCallback implements ImageLoadListener {

	final MemberImageCallback parent;

	MemberImageLoadCallback(MemberImageCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void imageLoaded(Object data, String imageUrl) {
		try {
			if (data != null) {
				Bitmap src = (Bitmap) data;
				Bitmap dst = AppUtils.toRoundBitmap(src);
				// The rounded copy stays on the activity so that the logout receiver can recycle
				// it later.
				parent.parent.activity.backgroundBitmap = dst;
				if (src != null) {
					// The source is recycled only after toRoundBitmap has produced the rounded
					// copy.
					src.recycle();
				}
				Drawable drawable = new BitmapDrawable(parent.parent.activity.backgroundBitmap);
				parent.parent.activity.sessionImageView.setBackgroundDrawable(drawable);
				parent.parent.activity.sessionImageView.setVisibility(View.VISIBLE);
				parent.parent.activity.sessionPanel.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
