/*
 * Task that loads a bitmap by URL and cache key. It rounds the corners when radius is positive,
 * and both sends the final bitmap to the handler and returns it.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;

final class LoadCachedBlurTask implements com.angel.devil.task.BitmapTask {
	private final float radius;
	private final String cacheKey;
	private final String imageUrl;
	final AppsCacheImageView view;

	private final Handler handler;
	LoadCachedBlurTask(AppsCacheImageView cachedImageView, String imageUrl, String cacheKey, float radius, Handler handler) {
		this.view = cachedImageView;
		this.imageUrl = imageUrl;
		this.cacheKey = cacheKey;
		this.radius = radius;
		this.handler = handler;
	}

	@Override
	public final Bitmap load() {
		Bitmap roundedCornersBitmap = null;
		final Message msg = new Message();
		final Bitmap bitmap = ImageLoader.loadBitmapWithSuffix(this.view.context, imageUrl, cacheKey);
		// A positive radius selects the rounding path. Any other value passes the loaded bitmap
		// through as it is.
		if (radius > 0) {
			roundedCornersBitmap = ImageCache.roundCornersByRatio(this.view.context, bitmap, radius);

			// Recycling happens after the rounding call has read the source, and only if the load
			// produced one.
			if (bitmap != null) {
				bitmap.recycle();
			}
			msg.obj = roundedCornersBitmap;
			// The handler and the caller of load() end up sharing the single Bitmap instance that
			// is sent here.
			handler.sendMessage(msg);
		} else {
			msg.obj = bitmap;
			handler.sendMessage(msg);
			roundedCornersBitmap = bitmap;
		}
		return roundedCornersBitmap;
	}
}
