/*
 * Passes bitmap load results to a Handler as Messages. A success carries the bitmap in msg.obj,
 * and a failure sends an empty message.
 */
package cn.ralderia.shell.cmke.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class BitmapForwardCallback implements com.angel.devil.view.BitmapCallback {
	
	private final Handler handler;
	final AppsCacheImageView view;
	BitmapForwardCallback(AppsCacheImageView cachedImageView, Handler handler) {
		this.view = cachedImageView;
		this.handler = handler;
	}
					
	@Override
	public final void onLoadFailed() {
		// With obj left null, a failure reaches the handler exactly like a successful load of a
		// null bitmap.
		final Message msg = new Message();
		handler.sendMessage(msg);
	}
					
	@Override
	public final void onBitmapLoaded(final Bitmap bitmap) {
		final Message msg = new Message();
		msg.obj = bitmap;
		handler.sendMessage(msg);
	}
}
