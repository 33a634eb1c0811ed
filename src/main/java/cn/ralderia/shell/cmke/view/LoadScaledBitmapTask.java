/*
 * Task that loads a bitmap by URL alone, without a cache key. It rounds the corners by radius when
 * radius is positive, then sends the result to the handler and returns it.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;

final class LoadScaledBitmapTask implements com.angel.devil.task.BitmapTask {
	private final float radius;
	private final String imageUrl;
	final AppsCacheImageView view;

	private final Handler handler;
	LoadScaledBitmapTask(AppsCacheImageView cachedImageView, String imageUrl, float radius, Handler handler) {
		this.view = cachedImageView;
		this.imageUrl = imageUrl;
		this.radius = radius;
		this.handler = handler;
	}

	@Override
	public final Bitmap load() {
		Bitmap roundedCornersBitmap = null;
		final Message msg = new Message();
		final Bitmap bitmap = ImageLoader.loadBitmap(this.view.context, imageUrl);
		// With radius 0 or below, the loaded bitmap is sent and returned unchanged.
		if (radius > 0) {
			roundedCornersBitmap = ImageCache.roundCornersByRatio(this.view.context, bitmap, radius);

			if (bitmap != null) {
				// The original is recycled only after rounding has read it; a failed load skips
				// this.
				bitmap.recycle();
			}
			msg.obj = roundedCornersBitmap;
			handler.sendMessage(msg);
		} else {
			msg.obj = bitmap;
			// Both paths deliver the same object to the handler and to the caller.
			handler.sendMessage(msg);
			roundedCornersBitmap = bitmap;
		}
		return roundedCornersBitmap;
	}
}
