/*
 * Task that loads a bitmap by URL. It rounds the corners with a radius proportional to the image
 * width, then sends the result to the handler and returns it.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.ralderia.shell.cmke.util.ImageCache;
import cn.ralderia.shell.cmke.util.ImageLoader;

final class LoadScaledWidthBitmapTask implements com.angel.devil.task.BitmapTask {
	
	private final float scale;
	private final String imageUrl;
	final AppsCacheImageView view;
	

	private final Handler handler;
	LoadScaledWidthBitmapTask(AppsCacheImageView cachedImageView, String imageUrl, float scale, Handler handler) {
		this.view = cachedImageView;
		this.imageUrl = imageUrl;
		this.scale = scale;
		this.handler = handler;
	}

	@Override
	public final Bitmap load() {
		Bitmap roundedCornersBitmap = null;
		final Message msg = new Message();
		final Bitmap bitmap = ImageLoader.loadBitmap(this.view.context, imageUrl);
		// The null check is needed because the width is read. For example, a width of 200 with
		// scale 0.1 gives radius 20.
		if (scale > 0 && bitmap != null) {
			roundedCornersBitmap = ImageCache.roundCornersByRatio(this.view.context, bitmap, bitmap.getWidth() * scale);

			if (bitmap != null) {
				bitmap.recycle();
			}
			msg.obj = roundedCornersBitmap;
			handler.sendMessage(msg);
		} else {
			// A null bitmap or a scale of 0 or less sends the loaded result as it is, possibly
			// null.
			msg.obj = bitmap;
			handler.sendMessage(msg);
			roundedCornersBitmap = bitmap;
		}
		return roundedCornersBitmap;
	}
}
