/*
 * Task that loads a bitmap by URL and cache key. It first sends a blurred copy to thumbHandler,
 * then sends a version rounded with ratio 0.5 to handler and returns that rounded version.
 */
package cn.ralderia.shell.cmke.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;

final class LoadThumbnailBitmapTask implements com.angel.devil.task.BitmapTask {

	private final String cacheKey;
	private final String imageUrl;
	private final float blurRatio;
	private final Handler thumbHandler;
	final AppsCacheImageView view;

	private final Handler handler;
	LoadThumbnailBitmapTask(AppsCacheImageView cachedImageView, String imageUrl, String cacheKey, Handler thumbHandler, Handler handler) {
		this.view = cachedImageView;
		this.imageUrl = imageUrl;
		this.cacheKey = cacheKey;
		// Fixed at 0.5, so load() always takes the rounding branch.
		this.blurRatio = 0.5f;
		this.thumbHandler = thumbHandler;
		this.handler = handler;
	}

	@Override
	public final Bitmap load() {
		Bitmap roundedCornersBitmap = null;
		final Message msg = new Message();
		final Bitmap bitmap = ImageLoader.loadBitmapWithSuffix(this.view.context, imageUrl, cacheKey);
		// Blurring is attempted only for a loaded bitmap. Any exception it throws is printed and
		// swallowed, so the rounded result is still sent.
		if (bitmap != null) {
			try {
				ImageCache.getInstance();
				final Context context = this.view.context;
				Bitmap blurredBitmap = ImageCache.blurBitmap(bitmap);
				final Message thumbMsg = new Message();
				thumbMsg.obj = blurredBitmap;
				// This is sent before the rounded bitmap goes to handler, while the source has not
				// yet been recycled.
				thumbHandler.sendMessage(thumbMsg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (blurRatio > 0) {
			roundedCornersBitmap = ImageCache.roundCornersByRatio(this.view.context, bitmap, blurRatio);

			if (bitmap != null) {
				// The recycle must come after both the blur and the rounding have read the source.
				bitmap.recycle();
			}
			msg.obj = roundedCornersBitmap;
			handler.sendMessage(msg);
		} else {
			msg.obj = bitmap;
			handler.sendMessage(msg);
			roundedCornersBitmap = bitmap;
		}
		return roundedCornersBitmap;
	}
}
